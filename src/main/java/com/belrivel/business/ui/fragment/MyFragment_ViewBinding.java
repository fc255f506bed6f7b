/*
 * Binds MyFragment's rcMy and srlMy fields to the RecyclerView and SwipeRefreshLayout found in
 * source, failing if either is absent or of another type. unbind nulls both fields and the target.
 */
package com.belrivel.business.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;

    @UiThread
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;

        target.rcMy = Utils.findRequiredViewAsType(source, R.id.rc_my, "field 'rcMy'", RecyclerView.class);
        target.srlMy = Utils.findRequiredViewAsType(source, R.id.srl_my, "field 'srlMy'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rcMy = null;
            target.srlMy = null;
        }
    }
}
