/*
 * Binds the four views of one SubApprAdapter.ViewHolder row and later releases them. The
 * constructor looks up each view by id under the row's root view and stores it in the holder's
 * fields. unbind() clears those fields and works only once per binding object.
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

public class SubApprAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), which treats null as the already-unbound
   * marker.
   */
  private SubApprAdapter.ViewHolder target;

  @UiThread
  public SubApprAdapter$ViewHolder_ViewBinding(SubApprAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of another type. The
    // quoted text names the field in that error.
    target.tvApprTime = Utils.findRequiredViewAsType(source, R.id.tv_appr_time, "field 'tvApprTime'", TextView.class);
    target.tvApprContent = Utils.findRequiredViewAsType(source, R.id.tv_appr_content, "field 'tvApprContent'", TextView.class);
    target.tvApprPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_appr_phone_num, "field 'tvApprPhoneNum'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubApprAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApprTime = null;
    target.tvApprContent = null;
    target.tvApprPhoneNum = null;
    target.starBar = null;
  }
}
