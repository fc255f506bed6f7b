/*
 * Binding object returned by ButterKnife.bind for AnnounFragment. The constructor finds rc_announ
 * in the inflated view and stores it in target.rcAnnoun. unbind clears that field and the stored
 * target, and it may run only once per binding.
 */
package com.belrivel.business.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class AnnounFragment_ViewBinding implements Unbinder {
  private AnnounFragment target;

  @UiThread
  public AnnounFragment_ViewBinding(AnnounFragment target, View source) {
    this.target = target;

    target.rcAnnoun = Utils.findRequiredViewAsType(source, R.id.rc_announ, "field 'rcAnnoun'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnounFragment target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcAnnoun = null;
  }
}
