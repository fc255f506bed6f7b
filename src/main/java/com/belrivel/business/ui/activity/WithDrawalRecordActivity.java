/*
 * Lists withdrawal records page by page. onStart loads page 1 each time the screen becomes
 * visible, pull-to-refresh reloads page 1, and load-more requests currentPage + 1 only while
 * canMore is true. Every response goes through processData, which sets the paging state from the
 * server's current_page and last_page. It then clears allList on page 1, appends the new items and
 * hands allList to the adapter's swap.
 */
package com.belrivel.business.ui.activity;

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
 * 提现记录页面
 */
public class WithDrawalRecordActivity extends BaseActivity {

    @BindView(R.id.rc_draw_record)
    RecyclerViewEmptySupport rcDrawRecord;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private DrawRecordRecyAdapter drawRecordRecyAdapter;
    /**
     * Given to the adapter only at construction and never filled here; later data reaches the
     * adapter through swap(allList).
     */
    private List<WithdrawListBean.DataEntity.DataEnt> drawRecordList = new ArrayList<>();
    /**
     * current_page of the last successful response, the base for the next load-more request.
     */
    private int currentPage;
    /**
     * True only when the last successful response had current_page below last_page.
     */
    private boolean canMore = false;
    /**
     * Holds every page loaded so far, in arrival order.
     */
    List<WithdrawListBean.DataEntity.DataEnt> allList = new ArrayList<>();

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
        // Coming back from another screen reloads from page 1 and drops any further pages already
        // loaded.
        getDataFromWeb(1);
    }

    public void getDataFromWeb(final int page) {
        // technician_id comes from the static Contacts field that WelcomeActivity.goActivity
        // fills.
        OkHttpUtils.post().url(Usionconfig.URL_SERVER + Usionconfig.URL_TECHNICIAN_MY_EARNINGS_WITHDRAW_LIST)
                .addParams("technician_id", Contacts.technicianId)
                .addParams("page", String.valueOf(page))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // One callback serves both refresh and load-more, so both are finished; paging
                // state is left unchanged on error.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
                Log.i("提现记录:", "URL_TECHNICIAN_MY_EARNINGS_WITHDRAW_LIST+onResponse: " + response);
                processData(response, page);
            }
        });
    }

    private void processData(String response, int page) {
        WithdrawListBean withdrawListBean = GsonUtil.jsonToClass(response, WithdrawListBean.class);
        // Null means the response could not be parsed into WithdrawListBean.
        if (withdrawListBean == null) {
            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        if (200 == withdrawListBean.code){

            // For example current_page 2 with last_page 5 sets canMore true; 5 with 5 sets it
            // false, so load-more then only shows a toast.
            if(withdrawListBean.data.current_page<withdrawListBean.data.last_page){
                canMore = true;
            }else {
                canMore = false;
            }
            currentPage = withdrawListBean.data.current_page;

            List<WithdrawListBean.DataEntity.DataEnt> list = withdrawListBean.data.data;
            // Page 1 replaces the list and other pages append: 10 items on page 1 and 10 on page 2
            // give 20.
            if (page==1){
                allList.clear();
            }
            allList.addAll(list);
            // The same allList instance is passed on every call.
            drawRecordRecyAdapter.swap(allList);

        } else {
            Toast.makeText(context, "返回信息不正确", Toast.LENGTH_SHORT).show();
        }
    }

    private void initView() {
        initRecyView();
    }

    private void initRecyView() {
        rcDrawRecord.setEmptyView(rlEmpty);
        drawRecordRecyAdapter = new DrawRecordRecyAdapter(context, drawRecordList);
        rcDrawRecord.setAdapter(drawRecordRecyAdapter);
        rcDrawRecord.addItemDecoration(new MyItemDecoration(2));

        // Taps on a record are received but do nothing.
        drawRecordRecyAdapter.setOnChildClickListener(new DrawRecordRecyAdapter.onChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View view, int position, WithdrawListBean.DataEntity.DataEnt item) {

            }
        });
        initRefresh();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataFromWeb(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (canMore){
                    getDataFromWeb(currentPage + 1);
                }else {
                    // No request is sent; the load-more state is ended at once and a toast reports
                    // the end of the list.
                    refreshLayout.finishLoadMore(true);
                    ToastUtil.showToast("已经到最后了!");
                }
            }
        });
    }

}
