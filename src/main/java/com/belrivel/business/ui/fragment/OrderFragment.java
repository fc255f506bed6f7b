/*
 * Shows the technician's orders as pages fetched from the server. The pages are collected in
 * allList and pushed into the adapter after each response. getDataFromWeb posts technician_id and
 * a page number. A successful response records current_page, sets canMore from whether that page
 * is below last_page, and either restarts or extends allList. Pull-to-refresh and onStart request
 * page 1, and load-more requests currentPage + 1 while canMore holds. Tapping an order opens
 * OrderDetailActivity with its id.
 */
package com.belrivel.business.ui.fragment;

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
import com.belrivel.business.ui.activity.OrderDetailActivity;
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
 * 订单页面
 */
public class OrderFragment extends BaseFragment {

    @BindView(R.id.rc_order_list)
    RecyclerViewEmptySupport rcOrderList;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;
    /**
     * Only used to build the adapter in initRecyView; fetched orders are kept in allList.
     */
    private List<OrderListBean.DataEntity.Order> orderList = new ArrayList<>();
    public OrderListRecyAdapter orderListRecyAdapter;
    /**
     * Page number from the last successful response; load-more asks for the one after it.
     */
    private int currentPage;
    private boolean canMore = false;//判断是否有下一页的标识
    /**
     * Holds every page fetched since the last page-1 request, in arrival order.
     */
    private List<OrderListBean.DataEntity.Order> allList = new ArrayList<>();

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
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to this fragment reloads the list from page 1.
        getDataFromWeb(1);
    }

    /**
     * page is final so the callback can compare it with 1; currentPage is updated from the
     * returned current_page, not from this argument.
     */
    public void getDataFromWeb(final int page) {
        OkHttpUtils
                .post()
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_TECHNICIAN_ORDER_LIST)
                .addParams("technician_id", Contacts.technicianId)
                .addParams("page", String.valueOf(page))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both finish calls run whichever gesture started the request, since the
                        // callback cannot tell refresh from load-more; they are skipped when
                        // refreshLayout is null.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                        Log.i("订单页:", "URL_TECHNICIAN_ORDER_LIST+onResponse: " + response);
                        OrderListBean bean = GsonUtil.jsonToClass(response, OrderListBean.class);
                        // A null bean from GsonUtil.jsonToClass shows a check-the-network toast; a
                        // parsed bean whose code is not 200 shows the server's message instead,
                        // and the list is left unchanged in both cases.
                        if (bean == null) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                        } else {
                            if (200 == bean.code) {
                                // For current_page 2 and last_page 5, canMore becomes true and the
                                // next load-more fetches page 3; at current_page 5 it becomes
                                // false.
                                if (bean.data.current_page < bean.data.last_page) {
                                    canMore = true;
                                } else {
                                    canMore = false;
                                }
                                currentPage = bean.data.current_page;
                                List<OrderListBean.DataEntity.Order> tempList = bean.data.data;
                                // 第一页时重新开始累积列表
                                if (page == 1) {
                                    allList.clear();
                                }
                                allList.addAll(tempList);
                                // The adapter gets the whole accumulated list each time, not just
                                // the newly fetched page.
                                orderListRecyAdapter.swap(allList);
                            } else {
                                Toast.makeText(context, bean.message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    private void initView() {
        initRecyView();
    }

    private void initRecyView() {
        rcOrderList.setEmptyView(rlEmpty);
        orderListRecyAdapter = new OrderListRecyAdapter(context, orderList);
        rcOrderList.setAdapter(orderListRecyAdapter);
        rcOrderList.addItemDecoration(new MyItemDecoration(20));
        orderListRecyAdapter.setOnChildClickListener(new OrderListRecyAdapter.onChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View childView, int position, OrderListBean.DataEntity.Order bean) {
                // The order id is converted to a String and passed under "order_id".
                startActivity(new Intent(context, OrderDetailActivity.class)
                        .putExtra("order_id", String.valueOf(bean.id)));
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
                // When the last response was the final page, load-more is closed at once with a
                // toast and no request is sent.
                if (canMore) {
                    getDataFromWeb(currentPage + 1);
                } else {
                    refreshlayout.finishLoadMore(true);
                    ToastUtil.showToast("已经到最后了!");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
