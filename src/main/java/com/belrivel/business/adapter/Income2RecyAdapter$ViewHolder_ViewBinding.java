/*
 * Looks up the four text views of an income row (name, order amount, time, income) and stores them
 * in the ViewHolder when constructed, then nulls all of them on unbind.
 */
package com.belrivel.business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class Income2RecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Income2RecyAdapter.ViewHolder target;

  @UiThread
  public Income2RecyAdapter$ViewHolder_ViewBinding(Income2RecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView, so a holder
    // is never built with only some fields set.
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_money, "field 'tvIncomeMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Income2RecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind throws at the null check
    // above.
    this.target = null;

    target.tvOrderName = null;
    target.tvOrderMoney = null;
    target.tvOrderTime = null;
    target.tvIncomeMoney = null;
  }
}
