/*
 * Looks up the single text view of a settings row by id and stores it in the ViewHolder, then
 * clears it in unbind. The lookup throws if the id is missing or the view is not a TextView.
 */
package com.belrivel.business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class SettingRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettingRecyAdapter.ViewHolder target;

  @UiThread
  public SettingRecyAdapter$ViewHolder_ViewBinding(SettingRecyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSettingContent = Utils.findRequiredViewAsType(source, R.id.tv_setting_content, "field 'tvSettingContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingRecyAdapter.ViewHolder target = this.target;
    // A repeat unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingContent = null;
  }
}
