/*
 * Binds three fields of the business order fragment from its root view: the list, the empty-state
 * layout and the refresh layout. unbind sets them back to null. Each lookup throws if the id is
 * missing or the view is not of the expected class, such as RecyclerViewEmptySupport for the list.
 */
package com.belrivel.business.isbusiness.busfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;
import com.belrivel.business.view.RecyclerViewEmptySupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BOrderFragment_ViewBinding implements Unbinder {
  private BOrderFragment target;

  @UiThread
  public BOrderFragment_ViewBinding(BOrderFragment target, View source) {
    this.target = target;

    target.rcOrderList = Utils.findRequiredViewAsType(source, R.id.rc_order_list, "field 'rcOrderList'", RecyclerViewEmptySupport.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.rcOrderList = null;
    target.rlEmpty = null;
    target.refreshLayout = null;
  }
}
