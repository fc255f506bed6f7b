/*
 * Binds BWalletFragment's views. The constructor looks up each view in source, casts it into the
 * fragment's field and attaches debounced click listeners on the record text and withdraw button,
 * which forward to onViewClicked. unbind clears the fields and listeners, and it may run only
 * once.
 */
package com.belrivel.business.isbusiness.busfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class BWalletFragment_ViewBinding implements Unbinder {
  private BWalletFragment target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View tvWalletRecordView;
  private View btDownMoneyView;

  @UiThread
  public BWalletFragment_ViewBinding(final BWalletFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, using the description to
    // name the field and method.
    view = Utils.findRequiredView(source, R.id.tv_wallet_record, "field 'tvWalletRecord' and method 'onViewClicked'");
    target.tvWalletRecord = Utils.castView(view, R.id.tv_wallet_record, "field 'tvWalletRecord'", TextView.class);
    tvWalletRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_money, "field 'tvMyMoney'", TextView.class);
    target.tvJiesuanMoney = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan_money, "field 'tvJiesuanMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_down_money, "field 'btDownMoney' and method 'onViewClicked'");
    target.btDownMoney = Utils.castView(view, R.id.bt_down_money, "field 'btDownMoney'", Button.class);
    btDownMoneyView = view;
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
    BWalletFragment target = this.target;
    // A non-null target marks a live binding; a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWalletRecord = null;
    target.tvMyMoney = null;
    target.tvJiesuanMoney = null;
    target.btDownMoney = null;

    // Listeners are removed so the views no longer hold a reference to the fragment through
    // onViewClicked.
    tvWalletRecordView.setOnClickListener(null);
    tvWalletRecordView = null;
    btDownMoneyView.setOnClickListener(null);
    btDownMoneyView = null;
  }
}
