/*
 * Referral screen. On open it fetches the technician's share data, keeps share_url in a field and
 * shows share_description. The click handlers read that field: the share row sends the link
 * through the system share chooser, the copy row puts it on the clipboard, and the income label
 * opens MyIncomeActivity. Until a reply with code 200 arrives, shareUrl is null, so sharing and
 * copying do nothing.
 */
package com.belrivel.business.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.business.R;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.bean.ShareBean;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.ui.base.BaseActivity;
import com.belrivel.business.utils.GsonUtil;
import com.belrivel.business.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 推广码：显示分享文字，分享或复制推广链接，进入我的收益。
 */
public class PopularizeActivity extends BaseActivity {

    @BindView(R.id.tv_my_shouyi)
    TextView tvMyShouyi;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_left_name)
    TextView tvLeftName;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_share_wenzi)
    TextView tvShareWenzi;
    @BindView(R.id.rl_next2)
    RelativeLayout rlNext2;

    /**
     * Written only by a code-200 reply; after an error or a failed parse it stays null.
     */
    private String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popularize);
        ButterKnife.bind(this);
        initTitle("", "推广码");
        getDataFromWeb();
    }

    private void getDataFromWeb() {
        startAnimation();
        OkHttpUtils.post().url(Usionconfig.URL_SERVER + Usionconfig.URL_TECHNICIAN_MY_SHARE_GET_MONEY)
                .addParams("technician_id", Contacts.technicianId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopAnimation();
            }

            @Override
            public void onResponse(String response, int id) {
                stopAnimation();
                Log.i("推广码:", "URL_TECHNICIAN_MY_SHARE_GET_MONEY+onResponse: " + response);
                ShareBean bean = GsonUtil.jsonToClass(response, ShareBean.class);
                if (bean == null) {
                    Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                } else if (200 == bean.code) {
                    // Stored before the text is shown; if share_url is missing, share and copy
                    // stay inert.
                    shareUrl = bean.data.share_url;
                    tvShareWenzi.setText(bean.data.share_description);
                } else {
                    Toast.makeText(context, bean.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Handles three ids. rl_next2 is listed here too, but its branch is empty, and the copy work
     * is done in the no-argument onViewClicked.
     */
    @OnClick({R.id.tv_my_shouyi, R.id.rl_next, R.id.rl_next2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_shouyi:
                startActivity(new Intent(context, MyIncomeActivity.class));
                break;
            case R.id.rl_next://分享链接
                // A tap on share before the request completes finds shareUrl empty and returns
                // with no feedback.
                if (TextUtils.isEmpty(shareUrl)) {
                    return;
                }
                // ACTION_SEND with text/plain lets any app that accepts plain text receive the
                // bare URL; wrapping it in a chooser shows the app list each time instead of a
                // saved default.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                startActivity(Intent.createChooser(intent, "分享到"));
                break;
            case R.id.rl_next2://复制链接见 onViewClicked()
                break;
        }
    }

    @OnClick(R.id.rl_next2)
    public void onViewClicked() {
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "share_url" only describes the clip; what gets pasted is the URL itself.
        cm.setPrimaryClip(ClipData.newPlainText("share_url", shareUrl));
        // Confirms the copy; reached only when shareUrl is non-empty.
        ToastUtil.showToast("复制成功");
    }
}
