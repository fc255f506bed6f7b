/*
 * Shows a remote order-notice page in a WebView. onCreate inflates the layout, binds the view with
 * ButterKnife, sets the title and then configures and loads the page through initWebView.
 */
package com.belrivel.business.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.business.R;
import com.belrivel.business.ui.base.BaseActivity;

public class NeedKnowOrderActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_know_order_web);
        // Binding must come after setContentView so the WebView can be found, and before
        // initWebView, which dereferences it.
        ButterKnife.bind(this);
        initTitle("", "下单需知");
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setDisplayZoomControls(false);
        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setSupportZoom(true);
        // Passing true also drops cached disk files, so each opening of this screen fetches the
        // page fresh.
        webView.clearCache(true);
        // With JavaScript on, page alerts reach onJsAlert below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        String url = "https://service.example/interfaces//info/index?id=7";
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            // Returning the superclass result keeps the WebView's default alert handling.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

        });
    }


    public class TestInterface {
    }

}
