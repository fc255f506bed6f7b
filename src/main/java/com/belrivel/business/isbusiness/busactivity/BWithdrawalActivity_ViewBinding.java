/*
 * Connects BWithdrawalActivity's annotated fields to the views in its layout and sends clicks on
 * the record link and the submit button to onViewClicked. The one-argument constructor searches
 * the window's decor view. Each lookup throws, naming the field, if the id is missing or the view
 * has a different type. unbind clears the fields and detaches both listeners, and it may be called
 * only once.
 */
package com.belrivel.business.isbusiness.busactivity;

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

public class BWithdrawalActivity_ViewBinding implements Unbinder {
  private BWithdrawalActivity target;

  /**
   * These views are kept so that unbind can remove their click listeners after the activity fields
   * are cleared.
   */
  private View tvTxRecordView;
  private View btDownMoneyView;

  @UiThread
  public BWithdrawalActivity_ViewBinding(BWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BWithdrawalActivity_ViewBinding(final BWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.etTixianMoney = Utils.findRequiredViewAsType(source, R.id.et_tixian_money, "field 'etTixianMoney'", EditText.class);
    target.tvTxShouyiMoney = Utils.findRequiredViewAsType(source, R.id.tv_tx_shouyi_money, "field 'tvTxShouyiMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tx_record, "field 'tvTxRecord' and method 'onViewClicked'");
    target.tvTxRecord = Utils.castView(view, R.id.tv_tx_record, "field 'tvTxRecord'", TextView.class);
    tvTxRecordView = view;
    // DebouncingOnClickListener ignores a click that comes before a previous one has been handled
    // on the main thread, so a quick double tap on submit does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etZfbNum = Utils.findRequiredViewAsType(source, R.id.et_zfb_num, "field 'etZfbNum'", EditText.class);
    target.etZfbName = Utils.findRequiredViewAsType(source, R.id.et_zfb_name, "field 'etZfbName'", EditText.class);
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
    BWithdrawalActivity target = this.target;
    // A second unbind finds target already null and fails here instead of dereferencing the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTixianMoney = null;
    target.tvTxShouyiMoney = null;
    target.tvTxRecord = null;
    target.etZfbNum = null;
    target.etZfbName = null;
    target.btDownMoney = null;

    tvTxRecordView.setOnClickListener(null);
    tvTxRecordView = null;
    btDownMoneyView.setOnClickListener(null);
    btDownMoneyView = null;
  }
}
