/*
 * Shows one order to a technician and moves that order through its states. onCreate binds the
 * views, reads order_id and technician_id from the intent, attaches a header view to the recycler,
 * and then requests the order detail. processData fills the header from the reply, builds the list
 * of times for the timeline, and chooses which of two buttons and phone rows to show from the
 * status. The button clicks map the current status to a cancel, delete or confirm request, and
 * each successful reply fetches the detail again so the screen follows the server. orderDetailBean
 * holds the last parsed reply and is shared by processData, the click handlers and the phone
 * listeners.
 */
package com.belrivel.business.isbusiness.busactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.business.R;
import com.belrivel.business.adapter.OrderDetailRecyAdapter;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.bean.OrderDetailBean;
import com.belrivel.business.bean.SuccessBean;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.ui.base.BaseActivity;
import com.belrivel.business.utils.GsonUtil;
import com.belrivel.business.utils.Stutus;
import com.belrivel.business.view.WrapRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BOrderDetailActivity extends BaseActivity {

    @BindView(R.id.rc_order_detail)
    WrapRecyclerView rcOrderDetail;
    @BindView(R.id.bt_order_accept)
    Button btOrderAccept;
    @BindView(R.id.bt_order_cancle)
    Button btOrderCancle;
    /**
     * orderId and technicianId are read once in initView and are sent as goods_order_id and
     * technician_id in every request below.
     */
    private String orderId;
    private String technicianId;
    /**
     * This list is reused across refreshes: it is cleared and refilled by each processData call,
     * then handed to the adapter.
     */
    private List<String> orderTimeList = new ArrayList<>();
    private OrderDetailRecyAdapter orderDetailRecyAdapter;
    /**
     * This is only the empty starting list given to the adapter; later data reaches the adapter
     * through swap with orderTimeList.
     */
    private List<String> orderListAll = new ArrayList<>();
    /**
     * Null until the first reply parses; accept and cancle return early while it or its data is
     * null.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Created in initHead; processData writes through it, so it must exist before any detail reply
     * arrives.
     */
    private HeaderViewHolder headerViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initTitle("", "订单详情");
        // initView must run before getDataFromWeb, because the request reads orderId and
        // technicianId and the reply is written into headerViewHolder.
        initView();
        getDataFromWeb();    //获取订单详情
    }

    /**
     * Posts the detail request and hands the raw reply to processData. Both callbacks stop the
     * loading animation; on a network error nothing else happens, and the screen keeps its
     * previous content. The method is also called again after every successful action.
     */
    public void getDataFromWeb() {//获取订单详情
        startAnimation();
        OkHttpUtils.post()
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_BUSINESS_ORDER_DETAIL)
                .addParams("technician_id", technicianId)
                .addParams("goods_order_id", orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopAnimation();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopAnimation();
                        Log.i("订单详情页:", "URL_BUSINESS_ORDER_DETAIL+onResponse: " + response);
                        processData(response);
                    }
                });
    }


    /**
     * The reply has three outcomes. If it fails to parse, a generic network toast is shown. If
     * code is 200, the screen is filled. Any other code shows the server's message and leaves the
     * screen unchanged.
     */
    private void processData(String response) {
        orderDetailBean = GsonUtil.jsonToClass(response, OrderDetailBean.class);
        if (orderDetailBean == null) {
            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
        } else if (200 == orderDetailBean.code) {
            headerViewHolder.userName.setText(orderDetailBean.data.username);
            headerViewHolder.userAddress.setText(orderDetailBean.data.address);
            // Only server_type 1 picks the first label; every other value, including 0, shows the
            // second.
            headerViewHolder.tvServiceLocation.setText(orderDetailBean.data.server_type == 1 ? "酒店上门" : "住宅上门");
            // The numeric status is passed to Stutus.setStatus, which decides the text shown in
            // tvOrderStatus.
            Stutus.setStatus(headerViewHolder.tvOrderStatus, orderDetailBean.data.status);
            headerViewHolder.tvServiceTime.setText(orderDetailBean.data.server_time);
            headerViewHolder.tvJsName.setText(orderDetailBean.data.truename);
            headerViewHolder.tvXiangqingJsChenghu.setText(orderDetailBean.data.technician_type_title);
            headerViewHolder.tvStartAddress.setText(orderDetailBean.data.trigger_address);
            headerViewHolder.tvOrderDetailGoodname.setText(orderDetailBean.data.goods_title);
            // The price line is built by concatenation. For example, goods_money 98 and
            // bind_attr_minute 60 give "¥98/60分钟".
            headerViewHolder.tvJsJiage.setText("¥" + orderDetailBean.data.goods_money + "/" + orderDetailBean.data.bind_attr_minute + "分钟");
            // goods_num feeds two views: with goods_num 2 this shows "X2", and the next line shows
            // "共计2件商品".
            headerViewHolder.tvOrderDetailNum.setText("X" + orderDetailBean.data.goods_num);
            headerViewHolder.tvOrderDetailNumdes.setText("共计" + orderDetailBean.data.goods_num + "件商品");
            headerViewHolder.tvOrderDetailTotalMoney.setText("¥" + orderDetailBean.data.money); //总费用
            headerViewHolder.tvOrderDetailFreight.setText("¥" + orderDetailBean.data.freight); //运费
            // The discount is always shown with a leading minus sign, so the server value is
            // expected without one.
            headerViewHolder.tvOrderDetailDiscount.setText("-¥" + orderDetailBean.data.discount);
            headerViewHolder.tvOrderDetailContent.setText(orderDetailBean.data.content);
            headerViewHolder.tvOrderDetailPhone.setText(orderDetailBean.data.hotline);
            // The listener reads orderDetailBean when it is tapped, not when it is set, so after a
            // refresh it dials the latest hotline. TextUtils.isEmpty treats null and "" alike, so
            // no call is placed when there is no number.
            headerViewHolder.tvOrderDetailPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(orderDetailBean.data.hotline)) {
                        Stutus.callPhone(context, orderDetailBean.data.hotline);
                    }
                }
            });
            headerViewHolder.tvPhoneNum.setText(orderDetailBean.data.technician_mobile);//服务号码
            headerViewHolder.tvPhoneNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(orderDetailBean.data.technician_mobile)) {
                        Stutus.callPhone(context, orderDetailBean.data.technician_mobile);//服务号码

                    }
                }
            });

            headerViewHolder.tvUserPhone.setText(orderDetailBean.data.mobile);  // 用户号码
            headerViewHolder.tvUserPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(orderDetailBean.data.mobile)) {
                        Stutus.callPhone(context, orderDetailBean.data.mobile);

                    }
                }
            });
            // Clearing is needed because processData runs again after each action; without it, the
            // times from earlier replies would pile up in the timeline.
            orderTimeList.clear();
            // The timeline is built as a chain: a time is added only if every earlier step's time
            // is not "0". For example, with jiedan_time set and chufa_time "0", the list holds one
            // entry even if daoda_time is set.
            if (!"0".equals(orderDetailBean.data.jiedan_time)) {
                orderTimeList.add(orderDetailBean.data.jiedan_time);
                if (!"0".equals(orderDetailBean.data.chufa_time)) {
                    orderTimeList.add(orderDetailBean.data.chufa_time);
                    if (!"0".equals(orderDetailBean.data.daoda_time)) {
                        orderTimeList.add(orderDetailBean.data.daoda_time);
                        if (!"0".equals(orderDetailBean.data.over_time)) {
                            orderTimeList.add(orderDetailBean.data.over_time);
                        }
                    }
                }
            }
            // The adapter receives the same list object on every refresh.
            orderDetailRecyAdapter.swap(orderTimeList);//订单状态时间
            // Each branch sets both buttons and both phone rows for one status. A status that
            // matches no branch leaves the visibility from the layout or from the previous reply
            // unchanged.
            if (orderDetailBean.data.status == Contacts.STATUS_DAIJIEDAN) {
                btOrderAccept.setVisibility(View.VISIBLE);
                btOrderAccept.setText("立即接单");
                btOrderCancle.setVisibility(View.VISIBLE);
                btOrderCancle.setText("取消订单");
                // Both phone rows stay hidden until the order is accepted.
                headerViewHolder.llUserPhone.setVisibility(View.GONE);
                headerViewHolder.LLPhone.setVisibility(View.GONE);
            } else if (orderDetailBean.data.status == Contacts.STATUS_YIJIEDAN) {
                btOrderAccept.setVisibility(View.VISIBLE);
                btOrderAccept.setText("确认出发");
                btOrderCancle.setVisibility(View.GONE);
                headerViewHolder.llUserPhone.setVisibility(View.VISIBLE);
                headerViewHolder.LLPhone.setVisibility(View.VISIBLE);

            } else if (orderDetailBean.data.status == Contacts.STATUS_YICHUFA) {
                btOrderAccept.setVisibility(View.VISIBLE);
                btOrderAccept.setText("确认到达");
                btOrderCancle.setVisibility(View.GONE);
                headerViewHolder.llUserPhone.setVisibility(View.VISIBLE);
                headerViewHolder.LLPhone.setVisibility(View.VISIBLE);

            } else if (orderDetailBean.data.status == Contacts.STATUS_YIDAODA) {
                btOrderAccept.setVisibility(View.GONE);
                btOrderCancle.setVisibility(View.VISIBLE);
                // At this status the cancel button only shows a label: cancle sends no request for
                // it.
                btOrderCancle.setText("等待完结");
                headerViewHolder.llUserPhone.setVisibility(View.VISIBLE);
                headerViewHolder.LLPhone.setVisibility(View.VISIBLE);
            } else if (orderDetailBean.data.status == Contacts.STATUS_DAIPINGJIA || orderDetailBean.data.status == Contacts.STATUS_YIWANCHENG) {
                btOrderAccept.setVisibility(View.GONE);
                btOrderCancle.setVisibility(View.VISIBLE);
                btOrderCancle.setText("删除订单");
                headerViewHolder.llUserPhone.setVisibility(View.VISIBLE);
                headerViewHolder.LLPhone.setVisibility(View.VISIBLE);

            } else if (orderDetailBean.data.status == Contacts.STATUS_YIQUXIAO) {
                btOrderAccept.setVisibility(View.GONE);
                btOrderCancle.setVisibility(View.GONE);
                // For a cancelled order, the customer's phone row is hidden but LLPhone stays
                // visible.
                headerViewHolder.llUserPhone.setVisibility(View.GONE);
                headerViewHolder.LLPhone.setVisibility(View.VISIBLE);
            }
        } else {
            // A non-200 reply shows the server's message and keeps whatever the screen last
            // displayed.
            Toast.makeText(context, orderDetailBean.message, Toast.LENGTH_SHORT).show();
        }


    }

    private void initView() {
        orderId = getIntent().getStringExtra("order_id");
        technicianId = getIntent().getStringExtra("technician_id");
        // The adapter is set before the header is added, so the header is wrapped around an
        // adapter that already exists.
        orderDetailRecyAdapter = new OrderDetailRecyAdapter(context, orderListAll);
        rcOrderDetail.setAdapter(orderDetailRecyAdapter);
        View headView = initHead();
        rcOrderDetail.addHeaderView(headView);

    }

    private View initHead() {
        // Inflating with rcOrderDetail as parent but attachToRoot false gives the header the
        // recycler's layout params. The view is then attached only through addHeaderView.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_order_detail_head, rcOrderDetail, false);
        headerViewHolder = new HeaderViewHolder(headView);
        return headView;
    }

    /**
     * Holds the header's views; ButterKnife fills these fields through
     * BOrderDetailActivity$HeaderViewHolder_ViewBinding.
     */
    static class HeaderViewHolder {
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.user_address)
        TextView userAddress;
        @BindView(R.id.tv_service_location)
        TextView tvServiceLocation;
        @BindView(R.id.tv_xiangqing_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_service_time)
        TextView tvServiceTime;
        @BindView(R.id.tv_xiangqing_js_name)
        TextView tvJsName;
        @BindView(R.id.tv_xiangqing_js_chenghu)
        TextView tvXiangqingJsChenghu;
        @BindView(R.id.tv_start_address)
        TextView tvStartAddress;
        @BindView(R.id.tv_js_jiage)
        TextView tvJsJiage;
        @BindView(R.id.tv_order_detail_goodname)
        TextView tvOrderDetailGoodname;
        @BindView(R.id.tv_order_detail_num)
        TextView tvOrderDetailNum;
        @BindView(R.id.tv_order_detail_numdes)
        TextView tvOrderDetailNumdes;
        @BindView(R.id.tv_order_detail_total_money)
        TextView tvOrderDetailTotalMoney;
        @BindView(R.id.tv_order_detail_freight)
        TextView tvOrderDetailFreight;
        @BindView(R.id.tv_order_detail_discount)
        TextView tvOrderDetailDiscount;
        @BindView(R.id.tv_order_detail_content)
        TextView tvOrderDetailContent;
        @BindView(R.id.tv_order_detail_phone)
        TextView tvOrderDetailPhone;
        @BindView(R.id.LL_phone)
        LinearLayout LLPhone;
        @BindView(R.id.tv_phone_num)
        TextView tvPhoneNum;
        @BindView(R.id.user_phone)
        TextView tvUserPhone;
        @BindView(R.id.ll_user_phone)
        LinearLayout llUserPhone;

        /**
         * Binding happens in the constructor, so every field is non-null once the holder exists,
         * or construction throws.
         */
        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both buttons share this handler, which picks the action by view id; their meaning depends on
     * the status set in processData.
     */
    @OnClick({R.id.bt_order_accept, R.id.bt_order_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_order_accept:
                accept();
                break;
            case R.id.bt_order_cancle:
                cancle();
                break;
        }
    }

    /**
     * One button means cancel while the order awaits acceptance, and delete once it is finished.
     * In any other status, tapping it sends nothing.
     */
    private void cancle() {//取消
        if (orderDetailBean == null || orderDetailBean.data == null) {
            return;
        }
        if (orderDetailBean.data.status == Contacts.STATUS_DAIJIEDAN) {//取消
            cancleOderWeb();
        }
        if (orderDetailBean.data.status == Contacts.STATUS_DAIPINGJIA || orderDetailBean.data.status == Contacts.STATUS_YIWANCHENG) {//删除订单

            deleteOderWeb();
        }
    }

    /**
     * Maps the current status to the next one and sends that as the target status. The status is
     * read from orderDetailBean, which only changes when a later reply is parsed, so the checks
     * see the status from before the tap.
     */
    private void accept() { // 接单:按钮
        if (orderDetailBean == null || orderDetailBean.data == null) {
            return;
        }
        if (orderDetailBean.data.status == Contacts.STATUS_DAIJIEDAN) {//确认接单

            acceptOderWeb(String.valueOf(Contacts.STATUS_YIJIEDAN));
        }
        if (orderDetailBean.data.status == Contacts.STATUS_YIJIEDAN) {//确认出发

            acceptOderWeb(String.valueOf(Contacts.STATUS_YICHUFA));
        }
        if (orderDetailBean.data.status == Contacts.STATUS_YICHUFA) {//确认到达

            acceptOderWeb(String.valueOf(Contacts.STATUS_YIDAODA));
        }
    }

    /**
     * Posts the cancel request. On code 200 it shows the message and reloads the detail, which
     * updates the buttons. On any other code it shows the message, and on a parse failure a
     * network toast.
     */
    public void cancleOderWeb() {//取消订单
        startAnimation();
        OkHttpUtils.post()
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_BUSINESS_ORDER_CANCEL_ORDER)
                .addParams("technician_id", technicianId)
                .addParams("goods_order_id", orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopAnimation();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopAnimation();
                        Log.i("取消订单:", "URL_BUSINESS_ORDER_CANCEL_ORDER+onResponse: " + response);
                        SuccessBean successBean = GsonUtil.jsonToClass(response, SuccessBean.class);
                        if (successBean == null) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                        } else if (200 == successBean.code) {
                            Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                            // The reload is what hides the cancel and accept buttons, since the
                            // status only changes on screen through processData.
                            getDataFromWeb();
                        } else {
                            Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Works the same way as cancleOderWeb against the delete endpoint, reloading the detail after
     * success.
     */
    public void deleteOderWeb() {//删除订单
        startAnimation();
        OkHttpUtils.post()
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_BUSINESS_ORDER_DELETE_ORDER)
                .addParams("technician_id", technicianId)
                .addParams("goods_order_id", orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopAnimation();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopAnimation();
                        Log.i("取消订单:", "URL_BUSINESS_ORDER_DELETE_ORDER+onResponse: " + response);
                        SuccessBean successBean = GsonUtil.jsonToClass(response, SuccessBean.class);
                        if (successBean == null) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                        } else if (200 == successBean.code) {
                            Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                            // The order is reloaded after deletion, so the screen shows whatever
                            // the server now returns for it.
                            getDataFromWeb();
                        } else {
                            Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * status is the target status the order should move to, as decimal text built in accept. The
     * same endpoint serves accept, depart and arrive.
     */
    public void acceptOderWeb(String status) {//确认订单:接单、出发、到达
        startAnimation();
        OkHttpUtils.post()
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_BUSINESS_ORDER_CONFIRM_ORDER)
                .addParams("technician_id", technicianId)
                .addParams("goods_order_id", orderId)
                .addParams("status", status)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopAnimation();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopAnimation();
                        Log.i("订单详情页确认按钮:", "URL_BUSINESS_ORDER_CONFIRM_ORDER+onResponse: " + response);
                        SuccessBean successBean = GsonUtil.jsonToClass(response, SuccessBean.class);
                        if (successBean == null) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                        } else if (200 == successBean.code) {
                            Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                            // Reloading moves the screen to the new status, which relabels
                            // btOrderAccept for the next step.
                            getDataFromWeb();
                        } else {
                            Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
