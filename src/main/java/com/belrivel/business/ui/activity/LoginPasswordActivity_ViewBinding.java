/*
 * Binds the six view fields of a LoginPasswordActivity. Clicks on the login button, the
 * forgot-password link and the business-login link all go to its single onViewClicked(View), which
 * switches on the clicked view's id. The three clickable views are kept in fields so unbind can
 * detach their listeners, while the head image and the two input fields are only assigned. unbind
 * clears everything once and throws if it is called again.
 */
package com.belrivel.business.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.business.R;
import com.belrivel.business.view.MyPassWord;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoginPasswordActivity_ViewBinding implements Unbinder {
  private LoginPasswordActivity target;

  private View view2131296313;

  private View view2131296586;

  private View view2131296598;

  @UiThread
  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
    // Views are found in the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPasswordActivity_ViewBinding(final LoginPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.civItemHead = Utils.findRequiredViewAsType(source, R.id.civ_item_head, "field 'civItemHead'", CircleImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", MyPassWord.class);
    // The login button is cast to TextView to match the activity field, so any TextView subclass
    // in the layout passes castView.
    view = Utils.findRequiredView(source, R.id.bt_passwrod_login, "field 'btPasswrodLogin' and method 'onViewClicked'");
    target.btPasswrodLogin = Utils.castView(view, R.id.bt_passwrod_login, "field 'btPasswrodLogin'", TextView.class);
    view2131296313 = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after another, so a quick
    // double tap on login starts one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bus_login, "field 'tvBusLogin' and method 'onViewClicked'");
    target.tvBusLogin = Utils.castView(view, R.id.tv_bus_login, "field 'tvBusLogin'", TextView.class);
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPasswordActivity target = this.target;
    // The first unbind clears the target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civItemHead = null;
    target.etPhone = null;
    target.etPassword = null;
    target.btPasswrodLogin = null;
    target.tvForgetPassword = null;
    target.tvBusLogin = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // handlers that point back into the activity.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
  }
}
