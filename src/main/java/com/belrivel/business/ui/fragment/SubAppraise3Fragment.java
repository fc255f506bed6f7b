/*
 * Shows the technician's evaluations of type "3" in a list. After the views are bound and an
 * adapter over an empty list is attached, onViewCreated requests page 1, and the response is put
 * into allList and pushed to the adapter. canMore and currentPage are recorded from each response.
 * The pull-to-refresh and load-more listeners issue no request and only end their animations after
 * a fixed delay, so page 1 is the only page this class asks for.
 */
package com.belrivel.business.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.belrivel.business.adapter.SubApprAdapter;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.bean.EvaluateListBean;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.ui.base.BaseLazyFragment;
import com.belrivel.business.utils.GsonUtil;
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

public class SubAppraise3Fragment extends BaseLazyFragment {

    private static final String TAG = "SubAppraiseFragment";
    @BindView(R.id.rc_sub_app)
    RecyclerViewEmptySupport rcCut;
    Unbinder unbinder;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Empty list given to the adapter when it is built; fetched data reaches the adapter through
     * swap.
     */
    private List<EvaluateListBean.DataEntity.DataEntit> cutList = new ArrayList<>();
    public SubApprAdapter subApprAdapter;
    /**
     * Cleared and refilled by each page-1 response.
     */
    private List<EvaluateListBean.DataEntity.DataEntit> allList = new ArrayList<>();
    private boolean canMore = false;
    private int currentPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_appraise, container, false);
        // Views must be bound before initView, which uses rcCut, rlEmpty and refreshLayout.
        unbinder = ButterKnife.bind(this, view);
        initView();
        isViewCreated = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initData(1);
    }

    /**
     * page is final so the callback can compare it with 1 when merging results.
     */
    private void initData(final int page) {
        OkHttpUtils.post()
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_TECHNICIAN_EVALUATE_LIST)
                .addParams("technician_id", Contacts.technicianId)
                .addParams("page", String.valueOf(page))
                .addParams("type", "3")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure shows only a toast and leaves the refresh layout alone, since
                        // its listeners end their own animations on a timer.
                        Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("技师评价:", "URL_TECHNICIAN_EVALUATE_LIST+onResponse: " + response);
                        EvaluateListBean bean = GsonUtil.jsonToClass(response, EvaluateListBean.class);
                        // A null result from GsonUtil gets the same toast as a failed request.
                        if (bean == null) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                        } else if (200 == bean.code) {
                            // With current_page 1 and last_page 4, canMore becomes true; with page
                            // 1 of 1 it is false.
                            if (bean.data.current_page < bean.data.last_page) {
                                canMore = true;
                            } else {
                                canMore = false;
                            }
                            currentPage = bean.data.current_page;
                            List<EvaluateListBean.DataEntity.DataEntit> list = bean.data.data;
                            // initData is only called with 1, so this branch runs for every
                            // response and each response replaces the list.
                            if (page == 1) {
                                allList.clear();
                            }
                            allList.addAll(list);
                            subApprAdapter.swap(allList);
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
        rcCut.setEmptyView(rlEmpty);
        subApprAdapter = new SubApprAdapter(getActivity(), cutList);
        rcCut.setAdapter(subApprAdapter);
        MyItemDecoration myItemDecoration = new MyItemDecoration();
        rcCut.addItemDecoration(myItemDecoration);
        initRefresh();
    }

    private void initRefresh() {
        //初始化刷新相关
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the pull-to-refresh animation after 500 ms without fetching anything.
                refreshlayout.finishRefresh(500);
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Ends the load-more animation after 2000 ms; no further page is requested.
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void loadData() {
        Log.i(TAG, "loadData333: ");
    }
}
