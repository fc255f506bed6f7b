/*
 * Binds the withdrawal record screen's empty-state layout, list and refresh layout from a source
 * view into the activity's fields. unbind nulls them and can be called only once.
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

public class BWithDrawalRecordActivity_ViewBinding implements Unbinder {
  private BWithDrawalRecordActivity target;

  @UiThread
  public BWithDrawalRecordActivity_ViewBinding(BWithDrawalRecordActivity target) {
    // Passes the window's decor view as the root, so the ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BWithDrawalRecordActivity_ViewBinding(BWithDrawalRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or of another type, so the binding fails at once
    // instead of leaving a null field.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.rcDrawRecord = Utils.findRequiredViewAsType(source, R.id.rc_draw_record, "field 'rcDrawRecord'", RecyclerViewEmptySupport.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BWithDrawalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.rlEmpty = null;
    target.rcDrawRecord = null;
    target.refreshLayout = null;
  }
}
