/*
 * Shows one order's details to a technician and lets them move it to its next state. onCreate
 * binds views, then initView reads order_id, builds the list adapter and header, and
 * getDataFromWeb posts a detail request. processData parses the reply into orderDetailBean, fills
 * the header and the timeline, and sets the two buttons for the current status. Button clicks go
 * through onViewClicked to accept or cancle, which choose a request from that stored status. A
 * successful accept or cancel reloads the detail, while a successful delete closes the screen.
 */
package com.belrivel.business.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.srl_my)
    SwipeRefreshLayout srlMy;
    @BindView(R.id.rc_order_detail)
    WrapRecyclerView rcOrderDetail;
    @BindView(R.id.bt_order_accept)
    Button btOrderAccept;
    @BindView(R.id.bt_order_cancle)
    Button btOrderCancle;
    /**
     * Created in initHead during initView, so it already exists when the first response reaches
     * processData.
     */
    private HeaderViewHolder headerViewHolder;
    /**
     * Starts on the empty orderListAll; each load hands it orderTimeList through swap.
     */
    private OrderDetailRecyAdapter orderDetailRecyAdapter;
    /**
     * The last parsed detail reply. It is null before the first response and again after a reply
     * that cannot be parsed, and in those cases the click handlers do nothing.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * The same list instance is cleared and refilled on every load.
     */
    private List<String> orderTimeList = new ArrayList<>();
    private List<String> orderListAll = new ArrayList<>();
    /**
     * Comes from the intent extra order_id and is sent with every request; it is null if the extra
     * is absent.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Order matters here: views must be bound before initView uses srlMy and rcOrderDetail,
        // and initView must set orderId before getDataFromWeb sends it.
        ButterKnife.bind(this);
        initTitle("", "订单详情");
        initView();
        getDataFromWeb();
    }


    /**
     * Called on create, on pull-to-refresh, and after a successful cancel or accept. Both
     * callbacks stop the loading animation. On error nothing is shown, so the screen keeps the
     * previous data.
     */
    public void getDataFromWeb() {
        startAnimation();
        OkHttpUtils
                .post()
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_TECHNICIAN_ORDER_DETAIL)
                .addParams("technician_id", Contacts.technicianId)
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
                        Log.i("订单详情页:", "URL_TECHNICIAN_ORDER_DETAIL+onResponse: " + response);
                        processData(response);
                    }
                });

    }

    /**
     * There are three outcomes. An unparseable reply shows a network toast and leaves
     * orderDetailBean null. Code 200 fills the screen. Any other code shows the server's message.
     */
    private void processData(String response) {

        orderDetailBean = GsonUtil.jsonToClass(response, OrderDetailBean.class);
        if (null == orderDetailBean) {
            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
        } else if (200 == orderDetailBean.code) {
            //头部填充数据
            headerViewHolder.userName.setText(orderDetailBean.data.username);
            headerViewHolder.userAddress.setText(orderDetailBean.data.address);
            headerViewHolder.tvServiceLocation.setText(orderDetailBean.data.server_type == 1 ? "酒店上门" : "住宅上门");//1=酒店上门，其余=住宅上门
            Stutus.setStatus(headerViewHolder.tvOrderStatus, orderDetailBean.data.status);
            headerViewHolder.tvServiceTime.setText(orderDetailBean.data.server_time);
            headerViewHolder.tvJsName.setText(orderDetailBean.data.truename);
            headerViewHolder.tvXiangqingJsChenghu.setText(orderDetailBean.data.technician_type_title);
            headerViewHolder.tvStartAddress.setText(orderDetailBean.data.trigger_address);
            headerViewHolder.tvOrderDetailGoodname.setText(orderDetailBean.data.goods_title);
            // Builds price per session; for example, goods_money 98.00 and bind_attr_minute 60
            // give ¥98.00/60分钟.
            headerViewHolder.tvJsJiage.setText("¥" + orderDetailBean.data.goods_money + "/" + orderDetailBean.data.bind_attr_minute + "分钟");
            headerViewHolder.tvOrderDetailNum.setText("X" + orderDetailBean.data.goods_num);
            headerViewHolder.tvOrderDetailNumdes.setText("共计" + orderDetailBean.data.goods_num + "件商品");
            headerViewHolder.tvOrderDetailTotalMoney.setText("¥" + orderDetailBean.data.money);
            headerViewHolder.tvOrderDetailFreight.setText("¥" + orderDetailBean.data.freight);
            // Only the exact string 0.00 hides the discount row. For example, 5.00 shows the row
            // with -¥5.00, while 0 would still show it.
            if (!"0.00".equals(orderDetailBean.data.discount)) {
                headerViewHolder.rlDiscout.setVisibility(View.VISIBLE);
                headerViewHolder.tvOrderDetailDiscount.setText("-¥" + orderDetailBean.data.discount);
            } else {
                headerViewHolder.rlDiscout.setVisibility(View.GONE);
            }
            headerViewHolder.tvOrderDetailContent.setText(orderDetailBean.data.content);
            headerViewHolder.tvOrderDetailPhone.setText(orderDetailBean.data.hotline);
            // The listener reads orderDetailBean at click time, so after a refresh it dials the
            // latest number. An empty or null hotline, or a refresh that loaded no detail, does
            // nothing.
            headerViewHolder.tvOrderDetailPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderDetailBean != null && orderDetailBean.data != null && !TextUtils.isEmpty(orderDetailBean.data.hotline)) {
                        Stutus.callPhone(context, orderDetailBean.data.hotline);
                    }
                }
            });

            // The customer phone row is hidden for pending and cancelled orders by the status
            // switch below.
            headerViewHolder.tvUserPhone.setText(orderDetailBean.data.mobile);
            headerViewHolder.tvUserPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderDetailBean != null && orderDetailBean.data != null && !TextUtils.isEmpty(orderDetailBean.data.mobile)) {
                        Stutus.callPhone(context, orderDetailBean.data.mobile);
                    }
                }
            });
            //列表填充数据
            orderTimeList.clear();
            // The timeline holds a prefix of stages: a time is added only if it and every earlier
            // stage differ from 0. For example, accepted 10:00, departed 10:20 and arrived 0 give
            // two entries, and over_time is skipped even if set. The clear above keeps a refresh
            // from appending duplicates.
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
            // The same list object is passed on every refresh.
            orderDetailRecyAdapter.swap(orderTimeList);

            // Each status sets the text and visibility of both buttons and the phone row. A status
            // matching none of these branches leaves them as they were from the layout or an
            // earlier load.
            if (orderDetailBean.data.status == Contacts.STATUS_DAIJIEDAN) {//待接单
                btOrderAccept.setVisibility(View.VISIBLE);
                btOrderAccept.setText("立即接单");
                btOrderCancle.setVisibility(View.VISIBLE);
                btOrderCancle.setText("取消订单");
                headerViewHolder.llUserPhone.setVisibility(View.GONE);

            } else if (orderDetailBean.data.status == Contacts.STATUS_YIJIEDAN) {//待出发
                btOrderAccept.setVisibility(View.VISIBLE);
                btOrderAccept.setText("确认出发");
                btOrderCancle.setVisibility(View.GONE);
                headerViewHolder.llUserPhone.setVisibility(View.VISIBLE);
            } else if (orderDetailBean.data.status == Contacts.STATUS_YICHUFA) {//待到达
                btOrderAccept.setVisibility(View.VISIBLE);
                btOrderAccept.setText("确认到达");
                btOrderCancle.setVisibility(View.GONE);
                headerViewHolder.llUserPhone.setVisibility(View.VISIBLE);
            } else if (orderDetailBean.data.status == Contacts.STATUS_YIDAODA) {
                btOrderAccept.setVisibility(View.GONE);
                btOrderCancle.setVisibility(View.VISIBLE);
                btOrderCancle.setText("等待完结");
                headerViewHolder.llUserPhone.setVisibility(View.VISIBLE);
            } else if (orderDetailBean.data.status == Contacts.STATUS_DAIPINGJIA || orderDetailBean.data.status == Contacts.STATUS_YIWANCHENG) {
                btOrderAccept.setVisibility(View.GONE);
                btOrderCancle.setVisibility(View.VISIBLE);
                btOrderCancle.setText("删除订单");
                headerViewHolder.llUserPhone.setVisibility(View.VISIBLE);
            } else if (orderDetailBean.data.status == Contacts.STATUS_YIQUXIAO) {
                btOrderAccept.setVisibility(View.GONE);
                btOrderCancle.setVisibility(View.GONE);
                headerViewHolder.llUserPhone.setVisibility(View.GONE);
            }

        } else {
            Toast.makeText(context, orderDetailBean.message, Toast.LENGTH_SHORT).show();
        }

    }


    private void initView() {

        // getStringExtra returns null when the extra is missing.
        orderId = getIntent().getStringExtra("order_id");
        orderDetailRecyAdapter = new OrderDetailRecyAdapter(context, orderListAll);
        rcOrderDetail.setAdapter(orderDetailRecyAdapter);
        View head = initHead();
        rcOrderDetail.addHeaderView(head);

        srlMy.setColorSchemeResources(R.color.colorPrimaryDark);
        srlMy.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        srlMy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is dismissed at once, before the request starts, so progress
                // during the reload appears only through startAnimation.
                srlMy.setRefreshing(false);
                getDataFromWeb();
            }
        });
    }

    private View initHead() {
        // The parent is passed only for layout parameters; attachToRoot is false because
        // addHeaderView adds the view to the list.
        View head = LayoutInflater.from(this).inflate(R.layout.layout_order_detail_head, rcOrderDetail, false);
        headerViewHolder = new HeaderViewHolder(head);
        return head;
    }


    /**
     * Both buttons land here, and the handlers decide by the loaded status, not by the button
     * text.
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
     * Does nothing until a detail has loaded. A pending order is cancelled, a reviewed or
     * completed order is deleted, and any other status is ignored.
     */
    private void cancle() {
        if (orderDetailBean == null || orderDetailBean.data == null) {
            return;
        }
        if (orderDetailBean.data.status == Contacts.STATUS_DAIJIEDAN) {//取消订单
            cancleOderWeb();
        }
        if (orderDetailBean.data.status == Contacts.STATUS_DAIPINGJIA || orderDetailBean.data.status == Contacts.STATUS_YIWANCHENG) {//删除订单
            deleteOderWeb();
        }
    }

    /**
     * Maps the current status to the next one and sends it: DAIJIEDAN goes to YIJIEDAN, YIJIEDAN
     * to YICHUFA, and YICHUFA to YIDAODA. The request is asynchronous and orderDetailBean changes
     * only when the reload arrives. So, provided the constants differ, at most one of these checks
     * fires per click.
     */
    private void accept() {
        if (orderDetailBean == null || orderDetailBean.data == null) {
            return;
        }
        if (orderDetailBean.data.status == Contacts.STATUS_DAIJIEDAN) {//立即接单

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
     * Posts the same technician and order ids as the detail request. On success it reloads so the
     * screen shows the cancelled state, and a connection error shows the exception message.
     */
    public void cancleOderWeb() {
        startAnimation();
        OkHttpUtils
                .post()
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_TECHNICIAN_ORDER_CANCEL_ORDER)
                .addParams("technician_id", Contacts.technicianId)
                .addParams("goods_order_id", orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopAnimation();
                        Toast.makeText(context, "连接失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopAnimation();
                        Log.i("取消订单:", "URL_TECHNICIAN_ORDER_CANCEL_ORDER+onResponse: " + response);
                        SuccessBean successBean = GsonUtil.jsonToClass(response, SuccessBean.class);
                        if (null == successBean) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                        } else if (200 == successBean.code) {
                            Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                            getDataFromWeb();

                        } else {

                            Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * On success the activity finishes, since there is no order left to show. Errors are silent
     * apart from stopping the animation.
     */
    public void deleteOderWeb() {
        startAnimation();
        OkHttpUtils
                .post()
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_TECHNICIAN_ORDER_DELETE_ORDER)
                .addParams("technician_id", Contacts.technicianId)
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
                        Log.i("取消订单:", "URL_TECHNICIAN_ORDER_CANCEL_ORDER+onResponse: " + response);
                        SuccessBean successBean = GsonUtil.jsonToClass(response, SuccessBean.class);
                        if (null == successBean) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                        } else if (200 == successBean.code) {
                            Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * The status argument is the target state as a string, built by accept. A successful reply
     * triggers a reload so the buttons follow the new status.
     */
    public void acceptOderWeb(String status) {
        startAnimation();
        OkHttpUtils
                .post()
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_TECHNICIAN_ORDER_CONFIRM_ORDER)
                .addParams("technician_id", Contacts.technicianId)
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
                        Log.i("订单详情页确认按钮:", "URL_TECHNICIAN_ORDER_CONFIRM_ORDER+onResponse: " + response);
                        SuccessBean successBean = GsonUtil.jsonToClass(response, SuccessBean.class);
                        if (null == successBean) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                        } else if (200 == successBean.code) {
                            Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                            getDataFromWeb();

                        } else {

                            Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Holds the header's views. Its constructor binds them inside the header view passed from
     * initHead. Being static, it keeps no reference to the activity.
     */
    static class HeaderViewHolder {
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.user_phone)
        TextView tvUserPhone;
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
        @BindView(R.id.tv_js_jiage)
        TextView tvJsJiage;
        @BindView(R.id.tv_start_address)
        TextView tvStartAddress;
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
        @BindView(R.id.rl_discout)
        RelativeLayout rlDiscout;
        @BindView(R.id.ll_user_phone)
        LinearLayout llUserPhone;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
