/*
 * Wires the image, the two TextViews and the price Spinner of JsSetRecyAdapter.ContentViewHolder
 * to views in its row layout and clears them again. ButterKnife.bind in the holder's constructor
 * finds this class by its name.
 */
package com.belrivel.business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class JsSetRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private JsSetRecyAdapter.ContentViewHolder target;

  @UiThread
  public JsSetRecyAdapter$ContentViewHolder_ViewBinding(JsSetRecyAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view has
    // another type, so recy_js_set_content_item must hold all four ids.
    target.ivJsSetProj = Utils.findRequiredViewAsType(source, R.id.iv_js_set_proj, "field 'ivJsSetProj'", ImageView.class);
    target.tvObjeName = Utils.findRequiredViewAsType(source, R.id.tv_obje_name, "field 'tvObjeName'", TextView.class);
    target.tvObjeNum = Utils.findRequiredViewAsType(source, R.id.tv_obje_num, "field 'tvObjeNum'", TextView.class);
    target.spMoneySel = Utils.findRequiredViewAsType(source, R.id.sp_money_sel, "field 'spMoneySel'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JsSetRecyAdapter.ContentViewHolder target = this.target;
    // A repeated unbind throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivJsSetProj = null;
    target.tvObjeName = null;
    target.tvObjeNum = null;
    target.spMoneySel = null;
  }
}
