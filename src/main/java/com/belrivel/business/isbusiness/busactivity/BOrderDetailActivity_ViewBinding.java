/*
 * Connects the order detail screen's views to its activity. The constructor looks up the order
 * list and the cancel and accept buttons in a source view and stores them in the activity's
 * fields. Clicks on both buttons go to the activity's single onViewClicked method through
 * debouncing listeners, so that method must tell the two buttons apart by the view it receives.
 * unbind undoes all of this and works only once.
 */
package com.belrivel.business.isbusiness.busactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.business.R;
import com.belrivel.business.view.WrapRecyclerView;

public class BOrderDetailActivity_ViewBinding implements Unbinder {
  private BOrderDetailActivity target;

  /**
   * Keeps the cancel button so unbind can remove its click listener after the activity's own field
   * has been cleared.
   */
  private View view2131296312;

  private View view2131296311;

  @UiThread
  public BOrderDetailActivity_ViewBinding(BOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BOrderDetailActivity_ViewBinding(final BOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rcOrderDetail = Utils.findRequiredViewAsType(source, R.id.rc_order_detail, "field 'rcOrderDetail'", WrapRecyclerView.class);
    // One lookup serves both the field and the click listener, so the cast and the listener apply
    // to the same view.
    view = Utils.findRequiredView(source, R.id.bt_order_cancle, "field 'btOrderCancle' and method 'onViewClicked'");
    target.btOrderCancle = Utils.castView(view, R.id.bt_order_cancle, "field 'btOrderCancle'", Button.class);
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_accept, "field 'btOrderAccept' and method 'onViewClicked'");
    target.btOrderAccept = Utils.castView(view, R.id.bt_order_accept, "field 'btOrderAccept'", Button.class);
    view2131296311 = view;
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
    BOrderDetailActivity target = this.target;
    // Clearing target on the first call makes any second call fail here, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcOrderDetail = null;
    target.btOrderCancle = null;
    target.btOrderAccept = null;

    // Listeners are removed from the views as well as the fields being nulled, so no listener
    // keeps a reference to the activity.
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
