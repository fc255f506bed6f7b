/*
 * Looks up the three text views of a withdrawal record row (amount, time, status) and stores them
 * in the ViewHolder when constructed, then nulls all three on unbind.
 */
package com.belrivel.business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class DrawRecordRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrawRecordRecyAdapter.ViewHolder target;

  @UiThread
  public DrawRecordRecyAdapter$ViewHolder_ViewBinding(DrawRecordRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView. Any of the
    // three failing stops construction, so a bound holder always has all three fields set.
    target.tvDrawRecMoney = Utils.findRequiredViewAsType(source, R.id.tv_draw_rec_money, "field 'tvDrawRecMoney'", TextView.class);
    target.tvDrawRecTime = Utils.findRequiredViewAsType(source, R.id.tv_draw_rec_time, "field 'tvDrawRecTime'", TextView.class);
    target.tvDrawRecStatus = Utils.findRequiredViewAsType(source, R.id.tv_draw_rec_status, "field 'tvDrawRecStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawRecordRecyAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDrawRecMoney = null;
    target.tvDrawRecTime = null;
    target.tvDrawRecStatus = null;
  }
}
