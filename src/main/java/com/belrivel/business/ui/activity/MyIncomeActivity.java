/*
 * Shows the technician's earnings as a paged list with pull-to-refresh and load-more. initData
 * posts the technician id and page number. A successful page 1 clears allList so results replace
 * the list, and later pages append to it. The adapter receives the whole accumulated list on each
 * swap. currentPage and canMore, set from each successful response, decide what load-more asks
 * for. onStart reloads page 1, so returning to the screen always restarts from the first page.
 */
package com.belrivel.business.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.business.R;
import com.belrivel.business.adapter.IncomeRecyAdapter;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.bean.MyIncomBeanList;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.ui.base.BaseActivity;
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

public class MyIncomeActivity extends BaseActivity {

    @BindView(R.id.rc_my_income)
    RecyclerViewEmptySupport rcMyIncome;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private IncomeRecyAdapter incomeRecyAdapter;
    /**
     * Only gives the adapter its first, empty list, and later data arrives through swap with
     * allList.
     */
    private List<MyIncomBeanList.DataEntity.DataEnt> incomeList = new ArrayList<>();

    private List<MyIncomBeanList.DataEntity.DataEnt> allList = new ArrayList<>();
    /**
     * The page number the server last returned, and load-more requests the one after it.
     */
    private int currentPage;
    /**
     * False until a response shows current_page below last_page, so load-more before the first
     * success only ends the spinner.
     */
    private boolean canMore = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_income);
        ButterKnife.bind(this);
        initTitle("", "我的收益");

        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        initData(1);
    }

    private void initData(final int page) {

        OkHttpUtils.post().url(Usionconfig.URL_SERVER + Usionconfig.URL_TECHNICIAN_MY_EARNINGS_CHECK)
                .addParams("technician_id", Contacts.technicianId)
                .addParams("page", String.valueOf(page))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both finish calls run because either a refresh or a load-more may have
                        // started this request, and false marks the attempt as failed.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                        Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                        Log.i(":", "URL_TECHNICIAN_MY_EARNINGS_CHECK+onResponse: " + response);
                        MyIncomBeanList myIncomBeanList = GsonUtil.jsonToClass(response, MyIncomBeanList.class);
                        if (myIncomBeanList == null) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                        } else {
                            if (200 == myIncomBeanList.code) {

                                // current_page 2 of last_page 3 sets canMore true, while page 3 of
                                // 3 sets it false.
                                if (myIncomBeanList.data.current_page < myIncomBeanList.data.last_page) {
                                    canMore = true;
                                } else {
                                    canMore = false;
                                }
                                currentPage = myIncomBeanList.data.current_page;

                                List<MyIncomBeanList.DataEntity.DataEnt> dataEntList = myIncomBeanList.data.data;
                                // The list is cleared only after a successful page-1 response, so
                                // a failed refresh keeps the old rows.
                                if (page == 1) {
                                    allList.clear();
                                }
                                allList.addAll(dataEntList);

                                incomeRecyAdapter.swap(allList);
                            } else {
                                Toast.makeText(context, myIncomBeanList.message, Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });
    }

    private void initView() {

        initRecyView();
    }

    private void initRecyView() {

        // rlEmpty is handed to the list as its empty view.
        rcMyIncome.setEmptyView(rlEmpty);

        incomeRecyAdapter = new IncomeRecyAdapter(context, incomeList);
        rcMyIncome.setAdapter(incomeRecyAdapter);
        rcMyIncome.addItemDecoration(new MyItemDecoration(2));

        initRefresh();
    }

    private void initRefresh() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData(1);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (canMore) {
                    // With currentPage 1, this requests page 2.
                    initData(currentPage + 1);
                } else {
                    // Ends the load-more spinner as finished and tells the user there are no more
                    // pages.
                    refreshLayout.finishLoadMore(true);
                    ToastUtil.showToast("已经到最后了!");
                }
            }
        });
    }
}
