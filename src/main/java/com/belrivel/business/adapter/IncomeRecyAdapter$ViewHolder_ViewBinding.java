/*
 * Wires the four TextView fields of IncomeRecyAdapter.ViewHolder to views in its row layout and
 * clears them again. ButterKnife.bind in the holder's constructor finds this class by its name,
 * and unbind works once per instance.
 */
package com.belrivel.business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class IncomeRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IncomeRecyAdapter.ViewHolder target;

  @UiThread
  public IncomeRecyAdapter$ViewHolder_ViewBinding(IncomeRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view is not a
    // TextView, so recy_my_income_item must hold all four ids.
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_money, "field 'tvIncomeMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeRecyAdapter.ViewHolder target = this.target;
    // A second call throws here, because the first call nulls target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderName = null;
    target.tvOrderMoney = null;
    target.tvOrderTime = null;
    target.tvIncomeMoney = null;
  }
}
