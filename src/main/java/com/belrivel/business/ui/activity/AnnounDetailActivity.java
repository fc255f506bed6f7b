/*
 * Shows one announcement. onCreate inflates the layout, binds the views and sets the title bar,
 * then initData reads the announcement passed in the launching Intent. It fills the title and time
 * text views and hands the announcement's url to initWebView, which configures the WebView and
 * loads the page.
 */
package com.belrivel.business.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.business.R;
import com.belrivel.business.bean.InfoListBean;
import com.belrivel.business.ui.base.BaseActivity;

public class AnnounDetailActivity extends BaseActivity {

    @BindView(R.id.tv_ann_detail_title)
    TextView tvAnnDetailTitle;
    @BindView(R.id.tv_ann_detail_time)
    TextView tvAnnDetailTime;
    @BindView(R.id.web_view)
    WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announ_detail);
        // Binding must come after setContentView so the looked-up views exist, and before
        // initData, which writes to the bound fields.
        ButterKnife.bind(this);
        initTitle("", "公告详情");

        initData();
    }

    private void initData() {
        // getParcelableExtra returns null when the Intent has no "infoDetail" extra, and the field
        // reads below would then throw NullPointerException.
        InfoListBean.DataEntity.DataEntit infoDetail = getIntent().getParcelableExtra("infoDetail");
        tvAnnDetailTitle.setText(infoDetail.title);
        tvAnnDetailTime.setText(infoDetail.create_time);

        initWebView(infoDetail.url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(String url) {
        //设置为true
        webView.getSettings().setAllowFileAccess(true);
        //支持中文，否则显示乱码
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        //不显示缩放按钮
        webView.getSettings().setDisplayZoomControls(false);
        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setSupportZoom(true);
        //清除网页缓存
        webView.clearCache(true);
        //支持js
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setVerticalScrollBarEnabled(false);
        // loadUrl only starts the load. Its callbacks arrive later on the main thread, after this
        // method has set both clients below.
        webView.loadUrl(url);

        // With any WebViewClient set, links tapped in the page open in this WebView instead of
        // being handed to another app. The page-finished hook does nothing.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }

        });
        // A WebChromeClient is needed for JavaScript alert() to show at all. Deferring to super
        // gives the default alert dialog.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
    }
}
