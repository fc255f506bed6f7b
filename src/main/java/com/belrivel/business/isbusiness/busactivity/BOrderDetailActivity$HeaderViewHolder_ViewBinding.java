/*
 * Binds the views of the order-detail header layout into the fields of
 * BOrderDetailActivity.HeaderViewHolder, and later releases them. The constructor looks up each id
 * under the given source view, casts it to the field's type and assigns it. unbind nulls every
 * field again. The binding must be constructed before the holder's fields are used, and unbind may
 * run at most once per binding.
 */
package com.belrivel.business.isbusiness.busactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;

/**
 * Tied to a single holder instance, which is kept in target until unbind clears it.
 */
public class BOrderDetailActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; a null value is how unbind detects that it has already run.
   */
  private BOrderDetailActivity.HeaderViewHolder target;

  @UiThread
  public BOrderDetailActivity$HeaderViewHolder_ViewBinding(BOrderDetailActivity.HeaderViewHolder target,
      View source) {
    // The target is stored before the lookups, so unbind always knows which holder to clear.
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different type; the
    // quoted text names the field in that error. So a layout change that drops or retypes one of
    // these views fails here, not later at setText.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    target.tvServiceLocation = Utils.findRequiredViewAsType(source, R.id.tv_service_location, "field 'tvServiceLocation'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_xiangqing_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvJsName = Utils.findRequiredViewAsType(source, R.id.tv_xiangqing_js_name, "field 'tvJsName'", TextView.class);
    target.tvXiangqingJsChenghu = Utils.findRequiredViewAsType(source, R.id.tv_xiangqing_js_chenghu, "field 'tvXiangqingJsChenghu'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvJsJiage = Utils.findRequiredViewAsType(source, R.id.tv_js_jiage, "field 'tvJsJiage'", TextView.class);
    target.tvOrderDetailGoodname = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_goodname, "field 'tvOrderDetailGoodname'", TextView.class);
    target.tvOrderDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_num, "field 'tvOrderDetailNum'", TextView.class);
    target.tvOrderDetailNumdes = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_numdes, "field 'tvOrderDetailNumdes'", TextView.class);
    target.tvOrderDetailTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_total_money, "field 'tvOrderDetailTotalMoney'", TextView.class);
    target.tvOrderDetailFreight = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_freight, "field 'tvOrderDetailFreight'", TextView.class);
    target.tvOrderDetailDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_discount, "field 'tvOrderDetailDiscount'", TextView.class);
    target.tvOrderDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_content, "field 'tvOrderDetailContent'", TextView.class);
    target.tvOrderDetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_phone, "field 'tvOrderDetailPhone'", TextView.class);
    // LLPhone and llUserPhone are LinearLayout rows rather than TextViews, because the activity
    // shows or hides the whole row by order status.
    target.LLPhone = Utils.findRequiredViewAsType(source, R.id.LL_phone, "field 'LLPhone'", LinearLayout.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'tvUserPhone'", TextView.class);
    target.llUserPhone = Utils.findRequiredViewAsType(source, R.id.ll_user_phone, "field 'llUserPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BOrderDetailActivity.HeaderViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, so callers must pair each binding
    // with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are released.
    this.target = null;

    // Nulling each field drops the holder's references to the header views, so a holder that
    // outlives its layout does not keep those views alive.
    target.userName = null;
    target.userAddress = null;
    target.tvServiceLocation = null;
    target.tvOrderStatus = null;
    target.tvServiceTime = null;
    target.tvJsName = null;
    target.tvXiangqingJsChenghu = null;
    target.tvStartAddress = null;
    target.tvJsJiage = null;
    target.tvOrderDetailGoodname = null;
    target.tvOrderDetailNum = null;
    target.tvOrderDetailNumdes = null;
    target.tvOrderDetailTotalMoney = null;
    target.tvOrderDetailFreight = null;
    target.tvOrderDetailDiscount = null;
    target.tvOrderDetailContent = null;
    target.tvOrderDetailPhone = null;
    target.LLPhone = null;
    target.tvPhoneNum = null;
    target.tvUserPhone = null;
    target.llUserPhone = null;
  }
}
