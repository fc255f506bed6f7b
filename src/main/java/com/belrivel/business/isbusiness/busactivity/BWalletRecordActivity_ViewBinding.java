/*
 * Binds the wallet record screen's list, empty-state layout and refresh layout from a source view
 * into the activity's fields. unbind nulls those fields and may run only once.
 */
package com.belrivel.business.isbusiness.busactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;
import com.belrivel.business.view.RecyclerViewEmptySupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BWalletRecordActivity_ViewBinding implements Unbinder {
  private BWalletRecordActivity target;

  @UiThread
  public BWalletRecordActivity_ViewBinding(BWalletRecordActivity target) {
    // The decor view is the search root, so the ids are looked up across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BWalletRecordActivity_ViewBinding(BWalletRecordActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception if the id is missing or has another type, so a
    // layout change shows up at bind time.
    target.rcWalletRecord = Utils.findRequiredViewAsType(source, R.id.rc_wallet_record, "field 'rcWalletRecord'", RecyclerViewEmptySupport.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BWalletRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind throws instead of clearing them
    // again.
    this.target = null;

    target.rcWalletRecord = null;
    target.rlEmpty = null;
    target.refreshLayout = null;
  }
}
