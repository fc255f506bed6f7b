/*
 * Screen where the technician submits a real name. The click handler trims the text field, and
 * updateDetail posts it with Contacts.technicianId to the update-detail endpoint, showing the
 * loading indicator until a reply or an error arrives. A reply that GsonUtil.jsonToClass turns
 * into null gives a fixed network-error toast. Code 200 shows the server's message and closes the
 * screen; any other code shows the message and keeps the screen open so the user can try again.
 */
package com.belrivel.business.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.business.R;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.bean.SuccessBean;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.ui.base.BaseActivity;
import com.belrivel.business.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 实名认证：提交真实姓名。
 */
public class NameCheckedActivity extends BaseActivity {

    @BindView(R.id.et_true_name)
    EditText etTrueName;
    @BindView(R.id.bt_name_sure_submit)
    Button btNameSureSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_checked);
        ButterKnife.bind(this);
        initTitle("", "实名认证");
    }

    @OnClick(R.id.bt_name_sure_submit)
    public void onViewClicked() {
        // Leading and trailing spaces are cut before sending, so "  abc  " is posted as "abc";
        // nothing here checks for an empty name.
        updateDetail(etTrueName.getText().toString().trim());
    }

    private void updateDetail(String trueName) {
        // Shown before the request so that both callbacks can hide it; onError hides it without a
        // toast, so a failed request ends silently.
        startAnimation();
        OkHttpUtils.post().url(Usionconfig.URL_SERVER + Usionconfig.URL_INDEX_UPDATE_DETAIL)
                .addParams("technician_id", Contacts.technicianId)
                .addParams("truename", trueName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopAnimation();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopAnimation();
                        Log.i("实名认证:", "URL_INDEX_UPDATE_DETAIL+onResponse: " + response);
                        // A null result covers any reply the helper cannot map to SuccessBean, and
                        // it is handled before code is read.
                        SuccessBean successBean = GsonUtil.jsonToClass(response, SuccessBean.class);
                        if (successBean == null) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Both branches toast the server's message; only code 200 also finishes
                        // the screen.
                        if (200 == successBean.code) {
                            Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
