/*
 * Binds six views into WithdrawalActivity. Clicks on the record link and on the submit button both
 * go to the single onViewClicked(View), which chooses by view id. Those two views are also kept in
 * fields here so that unbind can detach their listeners after the target's fields have been
 * nulled.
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

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View tvTxRecordView;

  private View btDownMoneyView;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Binds from the window's decor view, so the layout must be set first, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.etTixianMoney = Utils.findRequiredViewAsType(source, R.id.et_tixian_money, "field 'etTixianMoney'", EditText.class);
    target.tvTxShouyiMoney = Utils.findRequiredViewAsType(source, R.id.tv_tx_shouyi_money, "field 'tvTxShouyiMoney'", TextView.class);
    // Throws if the id is missing; the message names both the field and the method that need the
    // view.
    view = Utils.findRequiredView(source, R.id.tv_tx_record, "field 'tvTxRecord' and method 'onViewClicked'");
    target.tvTxRecord = Utils.castView(view, R.id.tv_tx_record, "field 'tvTxRecord'", TextView.class);
    tvTxRecordView = view;
    // The library's debouncing listener drops further clicks that arrive while one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the switch in onViewClicked can tell the two views
        // apart.
        target.onViewClicked(p0);
      }
    });
    target.etZfbNum = Utils.findRequiredViewAsType(source, R.id.et_zfb_num, "field 'etZfbNum'", EditText.class);
    target.etZfbName = Utils.findRequiredViewAsType(source, R.id.et_zfb_name, "field 'etZfbName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_down_money, "field 'btDownMoney' and method 'onViewClicked'");
    target.btDownMoney = Utils.castView(view, R.id.bt_down_money, "field 'btDownMoney'", Button.class);
    btDownMoneyView = view;
    // Same listener type and target method as the record link; only the view id differs.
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
    WithdrawalActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTixianMoney = null;
    target.tvTxShouyiMoney = null;
    target.tvTxRecord = null;
    target.etZfbNum = null;
    target.etZfbName = null;
    target.btDownMoney = null;

    // The listeners are detached through the kept references, since the target's fields are
    // already null.
    tvTxRecordView.setOnClickListener(null);
    tvTxRecordView = null;
    btDownMoneyView.setOnClickListener(null);
    btDownMoneyView = null;
  }
}
