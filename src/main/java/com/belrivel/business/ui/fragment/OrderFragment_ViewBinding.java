/*
 * The constructor looks up the order list, its empty-state layout and the refresh layout in the
 * fragment's root view and stores them in OrderFragment's fields. unbind sets all three back to
 * null. The constructor must run on the inflated root before the fragment uses those fields, and
 * unbind may run only once.
 */
package com.belrivel.business.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;
import com.belrivel.business.view.RecyclerViewEmptySupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // If rc_order_list is absent or is not a RecyclerViewEmptySupport, this throws an exception
    // naming the field instead of leaving it null.
    target.rcOrderList = Utils.findRequiredViewAsType(source, R.id.rc_order_list, "field 'rcOrderList'", RecyclerViewEmptySupport.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.rcOrderList = null;
    target.rlEmpty = null;
    target.refreshLayout = null;
  }
}
