/*
 * Connects NameCheckedActivity's annotated fields to views and routes the submit button's clicks
 * to onViewClicked through a debouncing listener; unbind() undoes all of it. The one-argument
 * constructor searches the window's decor view, so setContentView must already have run.
 */
package com.belrivel.business.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class NameCheckedActivity_ViewBinding implements Unbinder {
  private NameCheckedActivity target;

  /**
   * Kept apart from the activity's field so unbind() can still reach the view to detach its
   * listener after that field is nulled.
   */
  private View btNameSureSubmitView;

  @UiThread
  public NameCheckedActivity_ViewBinding(NameCheckedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameCheckedActivity_ViewBinding(final NameCheckedActivity target, View source) {
    this.target = target;

    View view;
    // Throws at once if the id is absent or the view is not an EditText, naming the field in the
    // message.
    target.etTrueName = Utils.findRequiredViewAsType(source, R.id.et_true_name, "field 'etTrueName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_name_sure_submit, "field 'btNameSureSubmit' and method 'onViewClicked'");
    target.btNameSureSubmit = Utils.castView(view, R.id.bt_name_sure_submit, "field 'btNameSureSubmit'", Button.class);
    btNameSureSubmitView = view;
    // The debouncing listener collapses rapid repeated taps, so one burst of taps sends one submit
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NameCheckedActivity target = this.target;
    // Nulling target first makes a second unbind() throw here instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTrueName = null;
    target.btNameSureSubmit = null;

    btNameSureSubmitView.setOnClickListener(null);
    btNameSureSubmitView = null;
  }
}
