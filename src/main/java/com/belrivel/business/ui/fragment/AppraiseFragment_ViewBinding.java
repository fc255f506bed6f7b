/*
 * Stores the ViewPager with id viewPager, found inside the given root view, into
 * AppraiseFragment's field. unbind clears that field again, so afterwards the fragment holds no
 * reference to the view.
 */
package com.belrivel.business.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class AppraiseFragment_ViewBinding implements Unbinder {
  private AppraiseFragment target;

  @UiThread
  public AppraiseFragment_ViewBinding(AppraiseFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
