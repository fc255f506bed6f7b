/*
 * Wires the text and icon views of MyRecyAdapter.ViewHolder to its row view when ButterKnife.bind
 * runs in the holder's constructor, and clears them in unbind, which may run only once.
 */
package com.belrivel.business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class MyRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyRecyAdapter.ViewHolder target;

  @UiThread
  public MyRecyAdapter$ViewHolder_ViewBinding(MyRecyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if recy_my_item lacks the id or the view
    // has another type.
    target.tvMyContent = Utils.findRequiredViewAsType(source, R.id.tv_my_content, "field 'tvMyContent'", TextView.class);
    target.ivMySetting = Utils.findRequiredViewAsType(source, R.id.iv_my_setting, "field 'ivMySetting'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyContent = null;
    target.ivMySetting = null;
  }
}
