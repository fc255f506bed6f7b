/*
 * Binds MyWalletActivity's four views by id and routes clicks on the income text and the
 * withdrawal button to onViewClicked. It keeps those two views in its own fields so that unbind
 * can remove their listeners after clearing the activity's fields.
 */
package com.belrivel.business.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Held only so that unbind can detach the listener set on it.
   */
  private View tvMyShouyiView;

  private View btDownMoneyView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvMyMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_money, "field 'tvMyMoney'", TextView.class);
    target.tvJiesuanMoney = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan_money, "field 'tvJiesuanMoney'", TextView.class);
    // findRequiredView throws if the id is missing; castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_my_shouyi, "field 'tvMyShouyi' and method 'onViewClicked'");
    target.tvMyShouyi = Utils.castView(view, R.id.tv_my_shouyi, "field 'tvMyShouyi'", TextView.class);
    tvMyShouyiView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one is done,
    // so a quick double tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws at the check above.
    this.target = null;

    target.tvMyMoney = null;
    target.tvJiesuanMoney = null;
    target.tvMyShouyi = null;
    target.btDownMoney = null;

    // Removing the listeners drops the anonymous click handlers that hold the activity.
    tvMyShouyiView.setOnClickListener(null);
    tvMyShouyiView = null;
    btDownMoneyView.setOnClickListener(null);
    btDownMoneyView = null;
  }
}
