/*
 * ButterKnife binding for BLoginPasswordActivity. The constructor finds each annotated view in the
 * source view, assigns it to the activity's field, and wires the three clickable views to
 * onViewClicked through debouncing listeners. unbind reverses this once, clearing the fields and
 * detaching the listeners; a second call throws. The one-argument constructor binds against the
 * window's decor view, so setContentView must already have run.
 */
package com.belrivel.business.isbusiness.busactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.business.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BLoginPasswordActivity_ViewBinding implements Unbinder {
  private BLoginPasswordActivity target;

  private View btPasswrodLoginView;
  private View tvForgetPasswordView;
  private View tvJsLoginView;

  @UiThread
  public BLoginPasswordActivity_ViewBinding(BLoginPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BLoginPasswordActivity_ViewBinding(final BLoginPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if an id is absent or has another type, and the message names
    // the field, so a layout missing one of these ids fails at bind time.
    target.civItemHead = Utils.findRequiredViewAsType(source, R.id.civ_item_head, "field 'civItemHead'", CircleImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_passwrod_login, "field 'btPasswrodLogin' and method 'onViewClicked'");
    target.btPasswrodLogin = Utils.castView(view, R.id.bt_passwrod_login, "field 'btPasswrodLogin'", TextView.class);
    // Kept so that unbind can detach the listener from the same view.
    btPasswrodLoginView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap on login gives one onViewClicked call and one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_js_login, "field 'tvJsLogin' and method 'onViewClicked'");
    target.tvJsLogin = Utils.castView(view, R.id.tv_js_login, "field 'tvJsLogin'", TextView.class);
    tvJsLoginView = view;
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
    BLoginPasswordActivity target = this.target;
    // A null target means unbind has already run; this check makes a second call fail instead of
    // touching views that were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civItemHead = null;
    target.etPhone = null;
    target.etPassword = null;
    target.btPasswrodLogin = null;
    target.tvForgetPassword = null;
    target.tvJsLogin = null;

    // Removing the listeners drops the anonymous classes that reference the activity through
    // target.
    btPasswrodLoginView.setOnClickListener(null);
    btPasswrodLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvJsLoginView.setOnClickListener(null);
    tvJsLoginView = null;
  }
}
