/*
 * ButterKnife binding that assigns BMainActivity's fragment container and bottom bar from the
 * source view, failing at bind time if either id is missing or has another type. unbind clears
 * both fields once. The one-argument form binds against the window's decor view.
 */
package com.belrivel.business.isbusiness.busactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class BMainActivity_ViewBinding implements Unbinder {
  private BMainActivity target;

  @UiThread
  public BMainActivity_ViewBinding(BMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BMainActivity_ViewBinding(BMainActivity target, View source) {
    this.target = target;

    target.mMainFragmentContainer = Utils.findRequiredViewAsType(source, R.id.main_fragment_container, "field 'mMainFragmentContainer'", FrameLayout.class);
    target.mMainBottomSwitcherContainer = Utils.findRequiredViewAsType(source, R.id.main_bottom_switcher_container, "field 'mMainBottomSwitcherContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BMainActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainFragmentContainer = null;
    target.mMainBottomSwitcherContainer = null;
  }
}
