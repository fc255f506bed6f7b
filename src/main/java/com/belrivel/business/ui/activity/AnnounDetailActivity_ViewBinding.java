/*
 * Links AnnounDetailActivity's three view fields to views in its layout and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor searches any given root.
 */
package com.belrivel.business.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class AnnounDetailActivity_ViewBinding implements Unbinder {
    private AnnounDetailActivity target;

    @UiThread
    public AnnounDetailActivity_ViewBinding(AnnounDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnnounDetailActivity_ViewBinding(AnnounDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name appears in that error.
        target.tvAnnDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_ann_detail_title, "field 'tvAnnDetailTitle'", TextView.class);
        target.tvAnnDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_ann_detail_time, "field 'tvAnnDetailTime'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnounDetailActivity target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAnnDetailTitle = null;
        target.tvAnnDetailTime = null;
        target.webView = null;
    }
}
