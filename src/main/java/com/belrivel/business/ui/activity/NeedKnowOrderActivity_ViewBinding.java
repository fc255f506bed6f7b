/*
 * Fills NeedKnowOrderActivity's webView field from its views and clears it again on unbind();
 * there are no click listeners to wire or remove.
 */
package com.belrivel.business.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class NeedKnowOrderActivity_ViewBinding implements Unbinder {
  private NeedKnowOrderActivity target;

  @UiThread
  public NeedKnowOrderActivity_ViewBinding(NeedKnowOrderActivity target) {
    // Uses the window's decor view as the root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeedKnowOrderActivity_ViewBinding(NeedKnowOrderActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeedKnowOrderActivity target = this.target;
    // unbind() works once per binding; the next call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
