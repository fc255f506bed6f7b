/*
 * Wires PopularizeActivity's view fields to views looked up by id and routes clicks on three of
 * them back to the activity, and unbind() later releases all of it. The one-argument constructor
 * uses the window's decor view as the lookup root, and the two-argument constructor does the
 * lookups. Each clickable view is also stored in a field of its own so that unbind can detach its
 * listener. A lookup that finds no view or the wrong type fails during construction, and the
 * descriptive strings passed to Utils name the field in that error.
 */
package com.belrivel.business.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class PopularizeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private PopularizeActivity target;

  private View tvMyShouyiView;

  private View rlNextView;

  private View rlNext2View;

  @UiThread
  public PopularizeActivity_ViewBinding(PopularizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularizeActivity_ViewBinding(final PopularizeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_my_shouyi, "field 'tvMyShouyi' and method 'onViewClicked'");
    target.tvMyShouyi = Utils.castView(view, R.id.tv_my_shouyi, "field 'tvMyShouyi'", TextView.class);
    tvMyShouyiView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'rlNext' and method 'onViewClicked'");
    target.rlNext = Utils.castView(view, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvShareWenzi = Utils.findRequiredViewAsType(source, R.id.tv_share_wenzi, "field 'tvShareWenzi'", TextView.class);
    // rlNext2 is bound to both onViewClicked overloads: each click runs the View-taking one first,
    // then the no-argument one.
    view = Utils.findRequiredView(source, R.id.rl_next2, "field 'rlNext2', method 'onViewClicked', and method 'onViewClicked'");
    target.rlNext2 = Utils.castView(view, R.id.rl_next2, "field 'rlNext2'", RelativeLayout.class);
    rlNext2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, and the listeners are then detached through this
    // binding's own fields, because the target's fields are already null by then.
    target.tvMyShouyi = null;
    target.rlNext = null;
    target.tvLeftName = null;
    target.llBack = null;
    target.tvShareWenzi = null;
    target.rlNext2 = null;

    tvMyShouyiView.setOnClickListener(null);
    tvMyShouyiView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    rlNext2View.setOnClickListener(null);
    rlNext2View = null;
  }
}
