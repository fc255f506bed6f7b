/*
 * Looks up the two views MainActivity marks with BindView, assigns them into its fields, and
 * clears those fields again on unbind.
 */
package com.belrivel.business.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested type.
    target.mMainFragmentContainer = Utils.findRequiredViewAsType(source, R.id.main_fragment_container, "field 'mMainFragmentContainer'", FrameLayout.class);
    target.mMainBottomSwitcherContainer = Utils.findRequiredViewAsType(source, R.id.main_bottom_switcher_container, "field 'mMainBottomSwitcherContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainFragmentContainer = null;
    target.mMainBottomSwitcherContainer = null;
  }
}
