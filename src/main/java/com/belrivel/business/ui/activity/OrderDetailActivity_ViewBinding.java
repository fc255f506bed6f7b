/*
 * Binds OrderDetailActivity's refresh layout, WrapRecyclerView list and two buttons. Clicks on
 * both buttons go to the single onViewClicked(View), which has to tell them apart by the view it
 * receives. unbind() nulls the four fields and detaches both listeners, and works once per
 * binding.
 */
package com.belrivel.business.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.business.R;
import com.belrivel.business.view.WrapRecyclerView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Held here because the activity's button fields are nulled in unbind() before the listeners are
   * removed.
   */
  private View btOrderAcceptView;

  private View btOrderCancleView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.srlMy = Utils.findRequiredViewAsType(source, R.id.srl_my, "field 'srlMy'", SwipeRefreshLayout.class);
    target.rcOrderDetail = Utils.findRequiredViewAsType(source, R.id.rc_order_detail, "field 'rcOrderDetail'", WrapRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_order_accept, "field 'btOrderAccept' and method 'onViewClicked'");
    target.btOrderAccept = Utils.castView(view, R.id.bt_order_accept, "field 'btOrderAccept'", Button.class);
    btOrderAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, here the accept button, so the shared handler can switch on its
        // id.
        target.onViewClicked(p0);
      }
    });
    // Reuses the local variable for the second button; the accept view is already saved in
    // btOrderAcceptView, so overwriting it loses nothing.
    view = Utils.findRequiredView(source, R.id.bt_order_cancle, "field 'btOrderCancle' and method 'onViewClicked'");
    target.btOrderCancle = Utils.castView(view, R.id.bt_order_cancle, "field 'btOrderCancle'", Button.class);
    btOrderCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlMy = null;
    target.rcOrderDetail = null;
    target.btOrderAccept = null;
    target.btOrderCancle = null;

    // Listeners are removed through the saved views, because the activity's fields were nulled
    // just above.
    btOrderAcceptView.setOnClickListener(null);
    btOrderAcceptView = null;
    btOrderCancleView.setOnClickListener(null);
    btOrderCancleView = null;
  }
}
