/*
 * Connects PersonalInformationActivity's name label, intro field and save button to their views
 * and sends save clicks to onViewClicked through a debouncing listener. The one-argument
 * constructor looks up views under the decor view, so it must run after setContentView; unbind()
 * clears the three fields and the listener and may be called only once.
 */
package com.belrivel.business.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  private View btSaveInfoView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws immediately if its id is missing or the view has another type, naming the
    // field in the message.
    target.tvTrueName = Utils.findRequiredViewAsType(source, R.id.tv_true_name, "field 'tvTrueName'", TextView.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save_info, "field 'btSaveInfo' and method 'onViewClicked'");
    target.btSaveInfo = Utils.castView(view, R.id.bt_save_info, "field 'btSaveInfo'", Button.class);
    btSaveInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The save handler takes no view argument, since this button is its only source.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind() throw.
    this.target = null;

    target.tvTrueName = null;
    target.etIntro = null;
    target.btSaveInfo = null;

    // The saved view is needed because btSaveInfo on the activity is already null at this point.
    btSaveInfoView.setOnClickListener(null);
    btSaveInfoView = null;
  }
}
