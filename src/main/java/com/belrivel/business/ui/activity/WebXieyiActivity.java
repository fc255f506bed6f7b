/*
 * Generic web page screen: the starting Intent supplies the title shown in the title bar and the
 * URL loaded into the WebView. initWebView enables JavaScript, file access and zoom, hides the
 * zoom buttons and the vertical scroll bar, clears the cache and then loads the page.
 */
package com.belrivel.business.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.business.R;
import com.belrivel.business.ui.base.BaseActivity;

/**
 * 协议等网页：标题取 "title"，网页地址取 "url"（注册协议、隐私协议、关于我们、下单须知）。
 */
public class WebXieyiActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_xieyi);
        ButterKnife.bind(this);
        // Both extras come from the starting Intent, so callers must put "title" and "url".
        initTitle("", getIntent().getStringExtra("title"));
        initWebView(getIntent().getStringExtra("url"));
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(String url) {
        webView.getSettings().setAllowFileAccess(true);
        //支持中文，否则显示乱码
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        //不显示缩放按钮
        webView.getSettings().setDisplayZoomControls(false);
        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Pinch zoom stays available even though the on-screen zoom buttons are hidden above.
        webView.getSettings().setSupportZoom(true);
        //清除网页缓存
        webView.clearCache(true);
        //支持js
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setVerticalScrollBarEnabled(false);
        webView.loadUrl(url);

        // A plain WebViewClient keeps links opening inside this WebView instead of in a separate
        // browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }
}
