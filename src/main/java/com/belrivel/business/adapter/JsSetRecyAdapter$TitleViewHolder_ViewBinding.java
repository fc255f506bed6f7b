/*
 * Wires the single title TextView of JsSetRecyAdapter.TitleViewHolder to its row view when
 * ButterKnife.bind runs in the holder's constructor, and clears it in unbind.
 */
package com.belrivel.business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class JsSetRecyAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private JsSetRecyAdapter.TitleViewHolder target;

  @UiThread
  public JsSetRecyAdapter$TitleViewHolder_ViewBinding(JsSetRecyAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error when recy_js_set_title_item lacks this id.
    target.tvJsSetTitle = Utils.findRequiredViewAsType(source, R.id.tv_js_set_title, "field 'tvJsSetTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JsSetRecyAdapter.TitleViewHolder target = this.target;
    // unbind runs once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJsSetTitle = null;
  }
}
