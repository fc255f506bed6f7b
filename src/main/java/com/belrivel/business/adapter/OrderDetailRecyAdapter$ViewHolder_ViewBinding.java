/*
 * Looks up the two step TextViews of an order-detail row by id under the row view and stores them
 * in the ViewHolder's fields, then sets them back to null in unbind. findRequiredViewAsType throws
 * if an id is missing or the view is not a TextView, naming the field in the message.
 */
package com.belrivel.business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class OrderDetailRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailRecyAdapter.ViewHolder target;

  @UiThread
  public OrderDetailRecyAdapter$ViewHolder_ViewBinding(OrderDetailRecyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvStepName = Utils.findRequiredViewAsType(source, R.id.tv_step_name, "field 'tvStepName'", TextView.class);
    target.tvStepTime = Utils.findRequiredViewAsType(source, R.id.tv_step_time, "field 'tvStepTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailRecyAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStepName = null;
    target.tvStepTime = null;
  }
}
