/*
 * Lists a technician's goods, grouped under headers, in a pull-to-refresh list that loads more
 * pages on demand. Each request posts the technician id and a page number. The response is
 * flattened into myGoodsDates as one header entry per group, followed by that group's goods, and
 * the adapter is then swapped to that list. Header entries carry bind_price -1.0, which the item
 * decoration reads to put a wider gap above each group. currentPage and canMore, set from each
 * successful response, decide whether load-more asks for the next page or stops.
 */
package com.belrivel.business.ui.activity;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.business.R;
import com.belrivel.business.adapter.JsSetRecyAdapter;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.bean.TechnicianGoods;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.ui.base.BaseActivity;
import com.belrivel.business.utils.GsonUtil;
import com.belrivel.business.utils.ToastUtil;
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

public class JsSettingActivity extends BaseActivity {


    @BindView(R.id.rc_js_set)
    RecyclerViewEmptySupport rcJsSet;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private JsSetRecyAdapter jsSetRecyAdapter;
    /**
     * This is the list the adapter starts with; later loads hand the adapter myGoodsDates through
     * swap.
     */
    List<TechnicianGoods.DataEntity.DataEntit.GoodsArrEntity> goodData = new ArrayList<>();
    /**
     * This flat list is rebuilt on page 1 and appended to on later pages. The decoration looks up
     * rows in it by adapter position, so it must match what the adapter shows.
     */
    List<TechnicianGoods.DataEntity.DataEntit.GoodsArrEntity> myGoodsDates = new ArrayList<>();

    private int currentPage;
    private List<String> orderList = new ArrayList<>();
    /**
     * Stays false until a response reports a current page below the last page.
     */
    private boolean canMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_setting);
        ButterKnife.bind(this);
        initTitle("","技师设置");
        initView();
        // The first load asks for page 1, which also clears the list.
        initData(1);
    }

    private void initView() {
        initRecyView();
    }

    private void initRecyView() {
        orderList.add("中医按摩师");
        orderList.add("香薰舒缓SPA");
        orderList.add("精油全身SPA");
        orderList.add("保健按摩师");
        orderList.add("全身按摩服务");
        orderList.add("香薰舒缓SPA");
        rcJsSet.setEmptyView(rlEmpty);
        jsSetRecyAdapter = new JsSetRecyAdapter(context, goodData);
        rcJsSet.setAdapter(jsSetRecyAdapter);
        rcJsSet.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //可以给Item周围设置各种不同的间距

                //获取当前位置
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // The first row gets no offset, so the list starts flush at the top.
                if (childAdapterPosition != 0) {
                    //进行隔离操作
                    if (myGoodsDates.get(childAdapterPosition).bind_price==-1.0){
                        outRect.set(0, 30, 0, 0);
                    }else{
                        outRect.set(0, 2, 0, 0);
                    }
                }

            }
        });
        initRefresh();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always starts again from page 1.
                initData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, after page 2 of a last_page of 3, canMore is true and page 3 is
                // requested. After page 3 it is false, so the footer is closed and a toast is
                // shown.
                if (canMore) {
                    initData(currentPage + 1);
                } else {
                    refreshlayout.finishLoadMore(true);
                    ToastUtil.showToast("已经到最后了!");
                }
            }
        });
    }

    private void initData(int pager) {
        OkHttpUtils.post().url(Usionconfig.URL_SERVER + Usionconfig.URL_TECHNICIAN_GOODS_LIST)
                .addParams("technician_id", Contacts.technicianId)
                .addParams("page", String.valueOf(pager))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both the refresh and the load-more indicators are closed, because nothing
                // records which gesture started this request.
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
                Log.i("技师设置:", "URL_TECHNICIAN_GOODS_LIST+onResponse: " + response);
                // A null parse result is handled the same way as a network failure.
                TechnicianGoods bean = GsonUtil.jsonToClass(response, TechnicianGoods.class);
                if (bean == null) {
                    Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                } else {
                    if (200 == bean.code) {
                        //字符串到数字转换
                        if (Integer.parseInt(bean.data.current_page)<bean.data.last_page){
                            canMore=true;
                        } else {
                            canMore=false;
                        }
                        currentPage = Integer.parseInt(bean.data.current_page);
                        // Only a first-page load replaces the list; later pages append, so rows
                        // keep their order across pages.
                        if (pager==1){
                            myGoodsDates.clear();
                        }

                        for (int i = 0; i < bean.data.data.size(); i++) {
                            // This header row copies only id and title from the group, and
                            // bind_price -1.0 marks it for the decoration.
                            TechnicianGoods.DataEntity.DataEntit.GoodsArrEntity goodsArrEntity = new TechnicianGoods.DataEntity.DataEntit.GoodsArrEntity();
                            goodsArrEntity.id = bean.data.data.get(i).id;
                            goodsArrEntity.title = bean.data.data.get(i).title;
                            goodsArrEntity.bind_price = -1.0;
                            myGoodsDates.add(goodsArrEntity);
                            myGoodsDates.addAll(bean.data.data.get(i).goods_arr);
                        }
                        // The adapter receives the whole accumulated list, not only the new page.
                        jsSetRecyAdapter.swap(myGoodsDates);
                    } else {
                        // Any code other than 200 shows the server's message and leaves the list
                        // unchanged.
                        Toast.makeText(context, bean.message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

}
