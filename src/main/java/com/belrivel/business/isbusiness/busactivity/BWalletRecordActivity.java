/*
 * Shows the current business's wallet records one server page at a time and merges the pages into
 * a single list. onStart and pull-to-refresh request page 1, which replaces the list. Load-more
 * requests currentPage + 1 only while the last good reply reported more pages. Each reply first
 * ends both refresh indicators, then goes to processData. processData updates canMore, currentPage
 * and allList and passes allList to the adapter.
 */
package com.belrivel.business.isbusiness.busactivity;

import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.business.R;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.bean.EaringsHistory;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.isbusiness.busadapter.BWalletRecordRecyAdapter;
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

/**
 * 钱包记录---记录
 */
public class BWalletRecordActivity extends BaseActivity {


    @BindView(R.id.rc_wallet_record)
    RecyclerViewEmptySupport rcWalletRecord;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    private BWalletRecordRecyAdapter bWalletRecordRecyAdapter;
    /**
     * Used only as the adapter's starting list. All later content reaches the adapter as allList
     * through swap.
     */
    private List<EaringsHistory.DataEntity.DataEnt> orderList = new ArrayList<>();
    /**
     * Stays false until a good reply arrives, so load-more before then only shows the end-of-list
     * toast.
     */
    private boolean canMore = false;
    List<EaringsHistory.DataEntity.DataEnt> allList = new ArrayList<>();
    /**
     * This is the page number the server reports, not the one that was requested, and load-more
     * builds the next page from it.
     */
    private int currentPage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b_wallet_record);
        ButterKnife.bind(this);
        initTitle("", "钱包记录");
        initView();
    }

    private void initView() {
        initRecyView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so coming back to it reloads from page 1
        // and drops any extra pages already shown.
        getDataFromWeb(1);
    }

    /**
     * 网络请求钱包记录数据
     *
     * @param page
     */
    public void getDataFromWeb(final int page) {
        OkHttpUtils
                .post()//
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_BUSINESS_MY_EARNINGS_HISTORY)//
                .addParams("business_id", Contacts.businessId)//
                .addParams("page", String.valueOf(page))//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Both indicators are ended because the same callback serves refresh and
                        // load-more. The list, canMore and currentPage stay unchanged.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                        Log.i("钱包记录:", "URL_BUSINESS_MY_EARNINGS_HISTORY+onResponse: " + response);
                        processData(response, page);
                    }
                });
    }


    /**
     * 处理钱包记录数据
     *
     * @param response
     * @param page
     */
    private void processData(String response, int page) {
        // A null result is treated as a network problem. Only a reply that parses and has code 200
        // changes the list.
        EaringsHistory earningsHistory = GsonUtil.jsonToClass(response, EaringsHistory.class);
        if (null == earningsHistory) {
            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
        } else {
            if (200 == earningsHistory.code) {
                // Example: current_page 2 with last_page 5 enables load-more, while 5 of 5
                // disables it.
                if (earningsHistory.data.current_page < earningsHistory.data.last_page) {
                    canMore = true;
                } else {
                    canMore = false;
                }
                currentPage = earningsHistory.data.current_page;
                List<EaringsHistory.DataEntity.DataEnt> datas = earningsHistory.data.data;
                // Page 1 replaces the list and any other page is appended. After pages 1 to 3 have
                // loaded, a refresh clears all three pages' items before adding the new first
                // page.
                if (page == 1) {
                    allList.clear();
                }
                allList.addAll(datas);
                bWalletRecordRecyAdapter.swap(allList);

            } else {
                // A non-200 code leaves the list and the paging state as they were.
                Toast.makeText(context, "返回信息不正确", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 设置钱包记录列表
     */
    private void initRecyView() {
        rcWalletRecord.setEmptyView(rlEmpty);
        // The adapter must exist before onStart sends its first request, because processData calls
        // swap on it.
        bWalletRecordRecyAdapter = new BWalletRecordRecyAdapter(context, orderList);
        rcWalletRecord.setAdapter(bWalletRecordRecyAdapter);
        rcWalletRecord.addItemDecoration(new MyItemDecoration(10));
        initRefresh();
    }

    /**
     * 刷新钱包记录
     */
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
                    // No request is sent in this branch, so the indicator must be finished here or
                    // it would keep spinning.
                    refreshlayout.finishLoadMore(true);
                    ToastUtil.showToast("已经到最后了!");
                }
            }
        });
    }
}
