/*
 * Assigns the two password fields and the change button into ModifyPasswordActivity and sends
 * button clicks to onViewClicked through a debouncing listener. unbind clears the fields, detaches
 * the listener, and refuses to run twice.
 */
package com.belrivel.business.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.business.R;
import com.belrivel.business.view.MyPassWord;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View viewBtChange;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", MyPassWord.class);
    target.etPasswordNext = Utils.findRequiredViewAsType(source, R.id.et_password_next, "field 'etPasswordNext'", MyPassWord.class);
    // The button is looked up once as a plain View, so the same reference serves the field, the
    // listener and the stored viewBtChange.
    view = Utils.findRequiredView(source, R.id.bt_change, "field 'btChange' and method 'onViewClicked'");
    target.btChange = Utils.castView(view, R.id.bt_change, "field 'btChange'", TextView.class);
    // Kept so unbind can remove the click listener after the target's fields are cleared.
    viewBtChange = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing a click on to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etPasswordNext = null;
    target.btChange = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by the
    // button.
    viewBtChange.setOnClickListener(null);
    viewBtChange = null;
  }
}
