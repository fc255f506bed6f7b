/*
 * Links ForgetActivity's seven view fields to its layout and routes clicks on the code button and
 * the change button to onViewClicked. Those two views are also kept in fields of their own so
 * unbind can detach their listeners. The one-argument constructor searches the window's decor
 * view. unbind nulls every field once and throws if called again.
 */
package com.belrivel.business.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.business.R;
import com.belrivel.business.view.MyPassWord;

public class ForgetActivity_ViewBinding implements Unbinder {
    private ForgetActivity target;

    /**
     * Holds the code button, kept so unbind can remove its click listener after the target's
     * fields are cleared.
     */
    private View view2131296308;
    /**
     * Holds the change button for the same listener removal in unbind.
     */
    private View view2131296307;

    @UiThread
    public ForgetActivity_ViewBinding(ForgetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCheckNum = Utils.findRequiredViewAsType(source, R.id.et_check_num, "field 'etCheckNum'", EditText.class);
        View view;
        // The view is looked up once, then cast, because the same instance both fills the field
        // and receives the listener. The error text names both uses, so a missing id says which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.bt_check_num, "field 'btCheckNum' and method 'onViewClicked'");
        target.btCheckNum = Utils.castView(view, R.id.bt_check_num, "field 'btCheckNum'", Button.class);
        view2131296308 = view;
        // The debouncing listener ignores further clicks until the main thread runs its posted
        // re-enable, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so the switch on getId in onViewClicked picks
                // the branch.
                target.onViewClicked(p0);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", MyPassWord.class);
        target.etPasswordNext = Utils.findRequiredViewAsType(source, R.id.et_password_next, "field 'etPasswordNext'", MyPassWord.class);
        view = Utils.findRequiredView(source, R.id.bt_change, "field 'btChange' and method 'onViewClicked'");
        target.btChange = Utils.castView(view, R.id.bt_change, "field 'btChange'", TextView.class);
        view2131296307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCheckNum = null;
        target.btCheckNum = null;
        target.etPassword = null;
        target.etPasswordNext = null;
        target.btChange = null;
        target.ivPhone = null;

        // Listeners are removed through the kept views, since the target's button fields were just
        // set to null.
        view2131296308.setOnClickListener(null);
        view2131296308 = null;
        view2131296307.setOnClickListener(null);
        view2131296307 = null;
    }
}
