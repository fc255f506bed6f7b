/*
 * Looks up the announcement row's text view and stores it in the ViewHolder when constructed, then
 * nulls that field on unbind.
 */
package com.belrivel.business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class AnnounRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnnounRecyAdapter.ViewHolder target;

  @UiThread
  public AnnounRecyAdapter$ViewHolder_ViewBinding(AnnounRecyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the inflated row has no view with this id, or if that view is not a TextView.
    target.tvAnnounContent = Utils.findRequiredViewAsType(source, R.id.tv_announ_content, "field 'tvAnnounContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnounRecyAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnnounContent = null;
  }
}
