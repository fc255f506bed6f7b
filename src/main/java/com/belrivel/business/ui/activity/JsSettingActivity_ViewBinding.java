/*
 * Finds the list, its empty-state layout and the refresh container of a JsSettingActivity by id
 * and assigns them to its fields. No listeners are attached here, so unbind only clears the target
 * and the three fields. Calling unbind a second time throws.
 */
package com.belrivel.business.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;
import com.belrivel.business.view.RecyclerViewEmptySupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JsSettingActivity_ViewBinding implements Unbinder {
  private JsSettingActivity target;

  @UiThread
  public JsSettingActivity_ViewBinding(JsSettingActivity target) {
    // Views are resolved from the window decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JsSettingActivity_ViewBinding(JsSettingActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has a
    // different type.
    target.rcJsSet = Utils.findRequiredViewAsType(source, R.id.rc_js_set, "field 'rcJsSet'", RecyclerViewEmptySupport.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JsSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcJsSet = null;
    target.rlEmpty = null;
    target.refreshLayout = null;
  }
}
