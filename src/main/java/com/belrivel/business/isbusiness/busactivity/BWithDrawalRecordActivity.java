/*
 * Shows the current business's withdrawal records, paged from the server and gathered into one
 * list. Page 1 is requested on every onStart and on pull-to-refresh, and it replaces the list.
 * Load-more asks for currentPage + 1 while canMore holds, and that reply is appended. Each server
 * reply ends both the refresh and the load-more indicators before processData updates canMore,
 * currentPage and allList. processData then hands allList to the adapter.
 */
package com.belrivel.business.isbusiness.busactivity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.business.R;
import com.belrivel.business.adapter.DrawRecordRecyAdapter;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.bean.WithdrawListBean;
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

/**
 * 钱包记录--提现记录
 */
public class BWithDrawalRecordActivity extends BaseActivity {

    private DrawRecordRecyAdapter drawRecordRecyAdapter;
    /**
     * Only the adapter's starting list. Replies are collected in allList and reach the adapter
     * through swap.
     */
    private List<WithdrawListBean.DataEntity.DataEnt> drawRecordList = new ArrayList<>();
    /**
     * False until a good reply shows current_page below last_page, so load-more sends no request
     * before the first page has arrived.
     */
    private boolean canMore = false;
    List<WithdrawListBean.DataEntity.DataEnt> allList = new ArrayList<>();
    /**
     * Copied from the server's current_page and used as the base for the next load-more.
     */
    private int currentPage;
    @BindView(R.id.rc_draw_record)
    RecyclerViewEmptySupport rcDrawRecord;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_drawal_record);
        ButterKnife.bind(this);
        initTitle("", "提现记录");
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because this runs on every onStart, returning to the screen resets it to page 1.
        getDataFromWeb(1);
    }

    /**
     * 网络请求提现记录
     *
     * @param page
     */
    public void getDataFromWeb(final int page) {
        OkHttpUtils
                .post()//
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_BUSINESS_MY_EARNINGS_WITHDRAW_LIST)//
                .addParams("business_id", Contacts.businessId)//
                .addParams("page", String.valueOf(page))//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // The callback does not know whether a refresh or a load-more started it,
                        // so it finishes both. On error the data is left alone.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                        Log.i("提现记录:", "URL_TECHNICIAN_MY_EARNINGS_WITHDRAW_LIST+onResponse: " + response);
                        processData(response, page);
                    }
                });
    }

    /**
     * 处理提现记录网络数据
     *
     * @param response
     * @param page
     */
    private void processData(String response, int page) {
        // A null parse result only shows a toast, and nothing else changes.
        WithdrawListBean withdrawListBean = GsonUtil.jsonToClass(response, WithdrawListBean.class);
        if (null == withdrawListBean) {
            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
        } else {
            if (200 == withdrawListBean.code) {
                // Example: a reply with current_page 1 and last_page 1 sets canMore false, so the
                // next load-more just shows the end toast.
                if (withdrawListBean.data.current_page < withdrawListBean.data.last_page) {
                    canMore = true;
                } else {
                    canMore = false;
                }
                currentPage = withdrawListBean.data.current_page;
                List<WithdrawListBean.DataEntity.DataEnt> datas = withdrawListBean.data.data;
                // A page-1 reply clears earlier pages first, so a refresh does not duplicate
                // items. Any later page is added at the end.
                if (page == 1) {
                    allList.clear();
                }
                allList.addAll(datas);
                drawRecordRecyAdapter.swap(allList);

            } else {
                // If the code is not 200, the current list and paging state are kept.
                Toast.makeText(context, "返回信息不正确", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initView() {
        initRecyView();
    }

    /**
     * 设置提现记录布局
     */
    private void initRecyView() {
        rcDrawRecord.setEmptyView(rlEmpty);
        // This runs in onCreate, before onStart's first request reaches processData, which needs
        // the adapter.
        drawRecordRecyAdapter = new DrawRecordRecyAdapter(context, drawRecordList);
        rcDrawRecord.setAdapter(drawRecordRecyAdapter);
        rcDrawRecord.addItemDecoration(new MyItemDecoration(2));
        drawRecordRecyAdapter.setOnChildClickListener(new DrawRecordRecyAdapter.onChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View view, int position, WithdrawListBean.DataEntity.DataEnt data) {

            }
        });
        initRefresh();
    }

    /**
     * 提现记录刷新与加载更多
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
                    // The indicator is closed here because no request will arrive to close it.
                    refreshlayout.finishLoadMore(true);
                    ToastUtil.showToast("已经到最后了!");
                }
            }
        });
    }
}
