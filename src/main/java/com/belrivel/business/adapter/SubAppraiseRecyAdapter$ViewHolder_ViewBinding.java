/*
 * Attaches the four views of a SubAppraiseRecyAdapter.ViewHolder row to its fields by id and
 * detaches them again in unbind(). The holder is the only state: it keeps the looked-up views from
 * construction until unbind() nulls them.
 */
package com.belrivel.business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;
import com.belrivel.business.view.StarBar;

public class SubAppraiseRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubAppraiseRecyAdapter.ViewHolder target;

  @UiThread
  public SubAppraiseRecyAdapter$ViewHolder_ViewBinding(SubAppraiseRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If any lookup fails (missing id or wrong view type), it throws and leaves the fields
    // assigned before it in place.
    target.tvApprTime = Utils.findRequiredViewAsType(source, R.id.tv_appr_time, "field 'tvApprTime'", TextView.class);
    target.tvApprContent = Utils.findRequiredViewAsType(source, R.id.tv_appr_content, "field 'tvApprContent'", TextView.class);
    target.tvApprPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_appr_phone_num, "field 'tvApprPhoneNum'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubAppraiseRecyAdapter.ViewHolder target = this.target;
    // A second unbind() sees target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApprTime = null;
    target.tvApprContent = null;
    target.tvApprPhoneNum = null;
    target.starBar = null;
  }
}
