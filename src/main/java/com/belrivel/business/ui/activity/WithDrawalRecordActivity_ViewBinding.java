/*
 * Looks up the empty view, the record list and the refresh layout, and assigns them into
 * WithDrawalRecordActivity's fields; no click listeners are set. unbind nulls those fields and
 * throws if it is called a second time.
 */
package com.belrivel.business.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;
import com.belrivel.business.view.RecyclerViewEmptySupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithDrawalRecordActivity_ViewBinding implements Unbinder {
  private WithDrawalRecordActivity target;

  @UiThread
  public WithDrawalRecordActivity_ViewBinding(WithDrawalRecordActivity target) {
    // Binds from the window's decor view, so setContentView must run first, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawalRecordActivity_ViewBinding(WithDrawalRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or its view is not of the given
    // type.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.rcDrawRecord = Utils.findRequiredViewAsType(source, R.id.rc_draw_record, "field 'rcDrawRecord'", RecyclerViewEmptySupport.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlEmpty = null;
    target.rcDrawRecord = null;
    target.refreshLayout = null;
  }
}
