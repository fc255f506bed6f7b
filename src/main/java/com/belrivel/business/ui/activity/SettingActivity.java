/*
 * Shows the settings list, opens the screen or dialog for a tapped row, and handles logout.
 * initView builds the row titles once and leaves out the last row when the launching intent's user
 * extra is "b". The click handler dispatches on row position, so the list order and the position
 * checks must stay in step. Two rows start further work: clearing the cache after confirmation,
 * and a form POST that ends the partnership. Logout blanks the stored user and business ids,
 * unregisters KeepManager, calls the application's exit and then ends the process.
 */
package com.belrivel.business.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.business.R;
import com.belrivel.business.adapter.SettingRecyAdapter;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.application.GlobalLication;
import com.belrivel.business.bean.SuccessBean;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.keep.KeepManager;
import com.belrivel.business.ui.base.BaseActivity;
import com.belrivel.business.ui.dialog.SureCancleDialog;
import com.belrivel.business.utils.DataCleanManagerUtils;
import com.belrivel.business.utils.DialogUtil;
import com.belrivel.business.utils.GsonUtil;
import com.belrivel.business.utils.PrefUtils;
import com.belrivel.business.view.MyItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.rc_setting)
    RecyclerView rcSetting;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    /**
     * Filled only while it is empty, so calling initView again would not duplicate rows.
     */
    private List<String> setList = new ArrayList<>();

    private SettingRecyAdapter settingRecyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initTitle("", "设置");
        initView();

    }

    /**
     * Role extra from the starting intent; "b" hides the partnership row and is forwarded as role
     * to the password screen.
     */
    private String user;

    private void initView() {
        user = getIntent().getStringExtra("user");

        if (setList.size() == 0) {
            setList.add("注册协议");
            setList.add("隐私协议");
            setList.add("清除缓存");
            setList.add("版本更新");
            setList.add("关于我们");
            setList.add("修改密码");
            // For user "b" the list has six rows, positions 0 to 5, so the position 6 branch
            // cannot be reached for that role.
            if (TextUtils.isEmpty(user) || !"b".equals(user)) {
                setList.add("解除合作关系");
            }
        }

        settingRecyAdapter = new SettingRecyAdapter(context, setList);
        rcSetting.setAdapter(settingRecyAdapter);
        settingRecyAdapter.setOnChildClickListener(new SettingRecyAdapter.onChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View view, int position, String data) {
                // Each web row passes URL_WEB with a numeric suffix appended, plus a page title.
                if (position == 0) {
                    startActivity(new Intent(context, WebXieyiActivity.class).putExtra("url", Usionconfig.URL_WEB + 10).putExtra("title", "注册协议"));
                } else if (position == 1) {
                    startActivity(new Intent(context, WebXieyiActivity.class).putExtra("url", Usionconfig.URL_WEB + 3).putExtra("title", "隐私协议"));
                } else if (position == 2) {
                    // The size is read before the dialog, so the toast reports what existed before
                    // clearing.
                    final String cacheSize = DataCleanManagerUtils.getTotalCacheSize(context);
                    // The instance is not kept; only its onSure and onCancle overrides carry
                    // behavior.
                    new SureCancleDialog(context, "发现缓存" + cacheSize, "是否清理缓存?") {
                        @Override
                        protected void onSure() {
                            DataCleanManagerUtils.clearAllCache(SettingActivity.this.context);
                            Toast.makeText(SettingActivity.this.context, "本次共清理" + cacheSize, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        protected void onCancle() {
                        }
                    };

                } else if (position == 4) {
                    startActivity(new Intent(context, WebXieyiActivity.class).putExtra("url", Usionconfig.URL_WEB + 8).putExtra("title", "关于我们"));
                } else if (position == 5) {
                    Intent intent = new Intent(context, ModifyPasswordActivity.class);
                    intent.putExtra("title", "修改秘密");
                    // Only user "b" adds the role extra; for anyone else the intent carries no
                    // role.
                    if (!TextUtils.isEmpty(user) && "b".equals(user)) {
                        intent.putExtra("role", "b");
                    }
                    startActivity(intent);
                } else if (position == 6) {
                    new SureCancleDialog(context, "解除关系", "是否解除合作关系?") {
                        @Override
                        protected void onSure() {
                            jieChuguanxi();
                        }

                        @Override
                        protected void onCancle() {
                        }
                    };
                }
            }
        });
        rcSetting.addItemDecoration(new MyItemDecoration(2));
    }

    private void jieChuguanxi() {
        // Sends technician_id as a form parameter. A failed request shows the network toast.
        OkHttpUtils.post().url(Usionconfig.URL_SERVER + Usionconfig.URL_TECHNICIAN_INDEX_PARTNERSHIP)
                .addParams("technician_id", Contacts.technicianId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("解除合作关系:", "URL_TECHNICIAN_INDEX_PARTNERSHIP+onResponse: " + response);
                        SuccessBean successBean = GsonUtil.jsonToClass(response, SuccessBean.class);
                        if (null == successBean) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                        } else {
                            // Both outcomes only toast the server's message; nothing on this
                            // screen changes afterwards.
                            if (200 == successBean.code) {
                                Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }


    @OnClick(R.id.tv_logout)
    public void onViewClicked() {
        showExitDialog();
    }


    /**
     * 提示退出
     */
    private void showExitDialog() {

        // The ids are blanked only after the user confirms in the exit dialog.
        DialogUtil.SureExitDialog(context, new DialogUtil.OnButtonExitClickListener() {
            @Override
            public void OnButtonExitClick() {
                //清空userid
                PrefUtils.putString(context, Contacts.USER_ID, "");

                //清空busid
                PrefUtils.putString(context, Contacts.BUS_ID, "");

                exitSystem();
            }
        });
    }

    /**
     * 退出
     */
    private void exitSystem() {

        // 停止守护
        KeepManager.getInstance().unregisterKeep(GlobalLication.context);

        // GlobalLication's exit runs before System.exit(0) ends the process, so nothing placed
        // after these calls would run.
        GlobalLication.getInstance().exit();
        System.exit(0);
    }
}
