/*
 * Fills the five TextView fields of BWalletRecordRecyAdapter.ViewHolder from an inflated row view
 * and clears them again in unbind. Every lookup is required, so a row layout missing any of the
 * ids throws when the holder is built, and a second unbind throws IllegalStateException.
 */
package com.belrivel.business.isbusiness.busadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class BWalletRecordRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BWalletRecordRecyAdapter.ViewHolder target;

  @UiThread
  public BWalletRecordRecyAdapter$ViewHolder_ViewBinding(BWalletRecordRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The search starts at the row view passed in by the holder, so each recycled row keeps its
    // own set of views.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvJsName = Utils.findRequiredViewAsType(source, R.id.tv_js_name, "field 'tvJsName'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvRuzhangMoney = Utils.findRequiredViewAsType(source, R.id.tv_ruzhang_money, "field 'tvRuzhangMoney'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BWalletRecordRecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.tvJsName = null;
    target.tvOrderMoney = null;
    target.tvRuzhangMoney = null;
    target.tvOrderTime = null;
  }
}
