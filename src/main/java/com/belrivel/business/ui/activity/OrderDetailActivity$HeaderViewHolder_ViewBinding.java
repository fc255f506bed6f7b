/*
 * Wires the header views of the order detail screen into an OrderDetailActivity.HeaderViewHolder.
 * The constructor looks up each view by id inside the header layout and stores it in the matching
 * holder field. unbind later nulls every field so the holder no longer points at the views. The
 * pair can run only once: after unbind, the binding refuses a second clear.
 */
package com.belrivel.business.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.business.R;

public class OrderDetailActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind, and that null marks the bindings
   * as cleared.
   */
  private OrderDetailActivity.HeaderViewHolder target;

  /**
   * The source is the inflated header root, and each lookup searches only below it. The quoted
   * field name is used in the exception message when an id is missing or the view has another
   * type. Because of that, a layout change that drops any of these ids fails here rather than
   * later.
   */
  @UiThread
  public OrderDetailActivity$HeaderViewHolder_ViewBinding(OrderDetailActivity.HeaderViewHolder target,
      View source) {
    this.target = target;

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
    // These rows are bound as layouts, not text views, because the activity shows or hides the
    // whole discount row and phone row.
    target.rlDiscout = Utils.findRequiredViewAsType(source, R.id.rl_discout, "field 'rlDiscout'", RelativeLayout.class);
    target.tvOrderDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_content, "field 'tvOrderDetailContent'", TextView.class);
    target.tvOrderDetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_phone, "field 'tvOrderDetailPhone'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'tvUserPhone'", TextView.class);
    target.llUserPhone = Utils.findRequiredViewAsType(source, R.id.ll_user_phone, "field 'llUserPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so the field can be cleared before the views are
    // released.
    OrderDetailActivity.HeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a double clear is reported instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the header views be released even while the holder object is still
    // referenced.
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
    target.rlDiscout = null;
    target.tvOrderDetailContent = null;
    target.tvOrderDetailPhone = null;
    target.tvUserPhone = null;
    target.llUserPhone = null;
  }
}
