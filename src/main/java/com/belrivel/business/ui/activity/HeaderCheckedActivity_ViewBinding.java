/*
 * Binds the three views of a HeaderCheckedActivity from a view tree and sends clicks on the
 * picture and the submit button to the activity's onViewClicked. The clicked view is passed along,
 * so the one handler can tell the two apart. The constructor fills the fields and keeps the two
 * clickable views. unbind must then run exactly once to null the fields and detach both listeners.
 */
package com.belrivel.business.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class HeaderCheckedActivity_ViewBinding implements Unbinder {
  private HeaderCheckedActivity target;

  private View view2131296463;

  private View view2131296310;

  @UiThread
  public HeaderCheckedActivity_ViewBinding(HeaderCheckedActivity target) {
    // The one-argument form searches the activity window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeaderCheckedActivity_ViewBinding(final HeaderCheckedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pic_iv, "field 'pic_iv' and method 'onViewClicked'");
    target.pic_iv = Utils.castView(view, R.id.pic_iv, "field 'pic_iv'", ImageView.class);
    // Kept so that unbind can remove this listener later.
    view2131296463 = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after another, so a quick
    // double tap on the picture is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpdataHeader = Utils.findRequiredViewAsType(source, R.id.tv_updata_header, "field 'tvUpdataHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_header_sure_submit, "field 'btHeaderSureSubmit' and method 'onViewClicked'");
    target.btHeaderSureSubmit = Utils.castView(view, R.id.bt_header_sure_submit, "field 'btHeaderSureSubmit'", Button.class);
    view2131296310 = view;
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
    HeaderCheckedActivity target = this.target;
    // A second unbind throws instead of running again on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic_iv = null;
    target.tvUpdataHeader = null;
    target.btHeaderSureSubmit = null;

    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
  }
}
