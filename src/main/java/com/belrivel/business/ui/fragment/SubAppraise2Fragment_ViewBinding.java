/*
 * The constructor fills SubAppraise2Fragment's list, empty-state and refresh-layout fields from
 * the given root view, and unbind nulls them. It uses the same three ids as the other SubAppraise
 * bindings, so each of those fragments needs a layout containing rc_sub_app, rl_empty and
 * refreshLayout.
 */
package com.belrivel.business.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;
import com.belrivel.business.view.RecyclerViewEmptySupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubAppraise2Fragment_ViewBinding implements Unbinder {
  private SubAppraise2Fragment target;

  @UiThread
  public SubAppraise2Fragment_ViewBinding(SubAppraise2Fragment target, View source) {
    this.target = target;

    // The field rcCut is filled from the view with id rc_sub_app. A missing view, or one of
    // another type, throws here rather than leaving rcCut null.
    target.rcCut = Utils.findRequiredViewAsType(source, R.id.rc_sub_app, "field 'rcCut'", RecyclerViewEmptySupport.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubAppraise2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind throw at the check above.
    this.target = null;

    target.rcCut = null;
    target.rlEmpty = null;
    target.refreshLayout = null;
  }
}
