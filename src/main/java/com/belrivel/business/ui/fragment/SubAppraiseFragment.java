/*
 * Shows one category of the technician's evaluations as a paged list. The category is the type
 * string passed to the constructor and stored in the arguments. onCreateView reads type back,
 * binds the views, and sets up an adapter over an empty list along with the refresh listeners, and
 * onViewCreated then requests page 1. Each successful response updates canMore and currentPage and
 * replaces or extends allList, which is handed to the adapter. Pull-to-refresh reloads page 1, and
 * load-more asks for currentPage + 1 only while canMore holds.
 */
package com.belrivel.business.ui.fragment;

import android.annotation.SuppressLint;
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
 * The ValidFragment lint check objects to the argument-taking constructor; type is still recovered
 * from the arguments when the fragment is recreated.
 */
@SuppressLint("ValidFragment")
public class SubAppraiseFragment extends BaseLazyFragment {

    private static final String TAG = "SubAppraiseFragment";
    @BindView(R.id.rc_sub_app)
    RecyclerViewEmptySupport rcCut;
    Unbinder unbinder;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private List<EvaluateListBean.DataEntity.DataEntit> cutList = new ArrayList<>();
    public SubApprAdapter subApprAdapter;
    private List<EvaluateListBean.DataEntity.DataEntit> allList = new ArrayList<>();
    private boolean canMore = false;
    /**
     * Also kept in the fragment's arguments. The framework recreates fragments through the no-arg
     * constructor, so onCreateView takes type back from them.
     */
    private String type;
    private int currentPage;

    /**
     * The framework recreates fragments through this constructor and then restores the arguments.
     */
    public SubAppraiseFragment() {
    }

    /**
     * Writes type both to the field and to a Bundle, so an instance rebuilt through the no-arg
     * constructor can read it back from its arguments.
     */
    @SuppressLint("ValidFragment")
    public SubAppraiseFragment(String type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_appraise, container, false);
        // Reads type from the arguments before any request uses it; after recreation the field
        // starts null and only the arguments hold the value.
        type = getArguments().getString("type");
        // Binding comes before initView, which needs rcCut, rlEmpty and refreshLayout.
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
     * page is final so the callback can tell a page-1 request, which resets the list, from a later
     * one.
     */
    private void initData(final int page) {
        OkHttpUtils.post()
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_TECHNICIAN_EVALUATE_LIST)
                .addParams("technician_id", Contacts.technicianId)
                .addParams("page", String.valueOf(page))
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // unbind in onDestroyView nulls the bound fields, so a callback arriving
                        // after the view is gone skips the layout.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (refreshLayout != null) {
                            // Finishing both states covers whichever gesture started the request.
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                        Log.i("技师评价:", "URL_TECHNICIAN_EVALUATE_LIST+onResponse: " + response);
                        EvaluateListBean bean = GsonUtil.jsonToClass(response, EvaluateListBean.class);
                        if (bean == null) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                        } else {
                            if (200 == bean.code) {
                                // For example, current_page 3 with last_page 5 gives canMore true,
                                // and the next load-more requests page 4; at 5 of 5 it is false,
                                // and load-more then only shows a toast.
                                if (bean.data.current_page < bean.data.last_page) {
                                    canMore = true;
                                } else {
                                    canMore = false;
                                }
                                currentPage = bean.data.current_page;
                                List<EvaluateListBean.DataEntity.DataEntit> list = bean.data.data;
                                // The first load and pull-to-refresh both use page 1, so the list
                                // restarts instead of repeating items already shown.
                                if (page == 1) {
                                    allList.clear();
                                }
                                allList.addAll(list);
                                // The whole accumulated list goes to the adapter each time.
                                subApprAdapter.swap(allList);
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
                initData(1);
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // When no pages remain, load-more closes at once with a toast instead of a
                // request.
                if (canMore) {
                    initData(currentPage + 1);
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

    @Override
    protected void loadData() {
        Log.i(TAG, "loadData: ");
    }
}
