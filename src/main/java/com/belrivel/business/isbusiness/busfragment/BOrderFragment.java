/*
 * Shows the business's orders as a paged list with pull-to-refresh and load-more. getDataFromWeb
 * posts the business id and a page number. A response for page 1 replaces the accumulated list,
 * and any later page is appended to it; the adapter is then given the full list. The last page
 * number returned by the server sets canMore, and the load-more listener uses it to decide whether
 * to ask for currentPage + 1 or to tell the user there is nothing more. Tapping an order opens
 * BOrderDetailActivity with its ids.
 */
package com.belrivel.business.isbusiness.busfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrivel.business.R;
import com.belrivel.business.adapter.OrderListRecyAdapter;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.bean.OrderListBean;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.isbusiness.busactivity.BOrderDetailActivity;
import com.belrivel.business.ui.base.BaseFragment;
import com.belrivel.business.utils.GsonUtil;
import com.belrivel.business.utils.ToastUtil;
import com.belrivel.business.view.MyItemDecoration;
import com.belrivel.business.view.RecyclerViewEmptySupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 订单页
 */
public class BOrderFragment extends BaseFragment {

    @BindView(R.id.rc_order_list)
    RecyclerViewEmptySupport rcOrderList;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * True while the last response's current_page was below last_page. Load-more reads it.
     */
    private boolean canMore = false;
    /**
     * The page number the server returned most recently. The next load-more requests this value
     * plus one.
     */
    private int currentPage;
    public OrderListRecyAdapter orderListRecyAdapter;
    /**
     * An empty list handed to the adapter at creation. Loaded data goes into the adapter through
     * allList and swap.
     */
    private List<OrderListBean.DataEntity.Order> orderList = new ArrayList<>();
    /**
     * Every loaded page in order. It is cleared when page 1 comes back.
     */
    private List<OrderListBean.DataEntity.Order> allList = new ArrayList<>();
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // The first load asks for page 1, which also resets allList.
        getDataFromWeb(1);
    }

    /**
     * Both finish calls are made whichever gesture started the request, because finishing a
     * gesture that is not running is harmless. Finishing with false shows the failure state.
     */
    public void getDataFromWeb(final int page) {
        OkHttpUtils
                .post()
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_BUSINESS_ORDER_ORDER_LIST)
                .addParams("business_id", Contacts.businessId)
                .addParams("page", String.valueOf(page))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The request may finish after onDestroyView has cleared the bound views,
                        // so the layout is checked first.
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(null != refreshLayout){
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                        Log.i("订单页:", "URL_TECHNICIAN_ORDER_LIST+onResponse: " + response);
                        OrderListBean bean = GsonUtil.jsonToClass(response, OrderListBean.class);
                        if (null == bean) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                        } else if (200 == bean.code) {
                            // For example, current_page 2 and last_page 3 allow one more load,
                            // while 3 and 3 stop paging.
                            if (bean.data.current_page < bean.data.last_page) {
                                canMore = true;
                            } else {
                                canMore = false;
                            }
                            currentPage = bean.data.current_page;
                            List<OrderListBean.DataEntity.Order> newList = bean.data.data;
                            // A refresh or the first load starts the list again. Without this, a
                            // refresh would duplicate rows already shown.
                            if (page == 1) {
                                allList.clear();
                            }
                            allList.addAll(newList);
                            // Hands the adapter the whole accumulated list, not just the new page.
                            orderListRecyAdapter.swap(allList);
                        } else {
                            Toast.makeText(context, bean.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initView() {
        initRecyView();
    }

    private void initRecyView() {
        // The empty view is shown when the adapter has no rows, including before the first
        // response.
        rcOrderList.setEmptyView(rlEmpty);
        orderListRecyAdapter = new OrderListRecyAdapter(context, orderList);
        rcOrderList.setAdapter(orderListRecyAdapter);
        rcOrderList.addItemDecoration(new MyItemDecoration(20));
        orderListRecyAdapter.setOnChildClickListener(new OrderListRecyAdapter.onChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View view, int position, OrderListBean.DataEntity.Order data) {
                // The order id and technician id are passed as strings.
                startActivity(new Intent(context, BOrderDetailActivity.class).putExtra("order_id", String.valueOf(data.id)).putExtra("technician_id", String.valueOf(data.technician_id)));
            }
        });
        initRefresh();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDataFromWeb(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (canMore) {
                    getDataFromWeb(currentPage + 1);
                } else {
                    // The load-more gesture still has to be finished here, even though no request
                    // is sent.
                    refreshlayout.finishLoadMore(true);
                    ToastUtil.showToast("已经到最后了!");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets refreshLayout to null, which is what the null checks in the callbacks
        // guard against.
        unbinder.unbind();
    }
}
