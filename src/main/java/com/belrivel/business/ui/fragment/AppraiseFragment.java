/*
 * Shows a technician's evaluations in four tabs: all, good, medium and bad. initView attaches a
 * TabPageIndicator to a ViewPager backed by AppraiseAdapter, styles the indicator, and then
 * requests the evaluation list. A response with code 200 rewrites each tab label with the count
 * from the response, while a failed request leaves the plain labels. The binding made in
 * onCreateView is released in onDestroyView.
 */
package com.belrivel.business.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrivel.business.R;
import com.belrivel.business.adapter.AppraiseAdapter;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.bean.EvaluateListBean;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.ui.base.BaseFragment;
import com.belrivel.business.utils.GsonUtil;
import com.belrivel.business.view.TabPageIndicator;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AppraiseFragment extends BaseFragment {
    private TabPageIndicator indicator;
    private ViewPager view_pager;
    Unbinder unbinder;
    /**
     * ButterKnife binds R.id.viewPager here, and initView looks up the same id again into
     * view_pager, so both fields come from the same layout id.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appraise, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {

        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("好评");
        list.add("中评");
        list.add("差评");
        indicator = (TabPageIndicator) view.findViewById(R.id.indicator);
        view_pager = (ViewPager) view.findViewById(R.id.viewPager);
        AppraiseAdapter adapter = new AppraiseAdapter(getChildFragmentManager(), list);
        view_pager.setAdapter(adapter);
        // The indicator is linked to the pager before the request starts, because updataTitle
        // depends on the tab views this step creates.
        indicator.setViewPager(view_pager);
        setTabPagerIndicator();
        //技师评价列表数据网络请求
        initData();
    }

    private void initData() {
        OkHttpUtils
                .post()
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_TECHNICIAN_EVALUATE_LIST)
                .addParams("technician_id", Contacts.technicianId)
                .addParams("page", "1")
                .addParams("type", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("技师评价:", "URL_TECHNICIAN_EVALUATE_LIST+onResponse: " + response);
                        EvaluateListBean evaluateListBean = GsonUtil.jsonToClass(response, EvaluateListBean.class);
                        if (evaluateListBean == null) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                        } else if (200 == evaluateListBean.code) {
                            List<String> titles = new ArrayList<>();
                            // Each label joins a fixed prefix with a count, so total 11 and
                            // goods_evaluete_count 8 give "全部(11)" and "好评(8)".
                            titles.add("全部(" + evaluateListBean.data.total +")");
                            titles.add("好评(" + evaluateListBean.data.goods_evaluete_count +")");
                            titles.add("中评(" + evaluateListBean.data.center_evaluete_count +")");
                            titles.add("差评(" + evaluateListBean.data.bad_evaluete_count +")");
                            //更新标题数量
                            updataTitle(titles);
                        } else {
                            Toast.makeText(context, evaluateListBean.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void updataTitle(List<String> titles) {
        for (int i = 0; i < titles.size(); i++) {
            // The indicator's first child is cast to a LinearLayout that holds one TextView per
            // tab in order; the four titles match the four tabs built from the adapter.
            LinearLayout linearLayout = (LinearLayout) indicator.getChildAt(0);
            TextView item = (TextView) linearLayout.getChildAt(i);
            item.setText(titles.get(i));
        }
    }


    private void setTabPagerIndicator() {
        // The divider colour string has eight hex digits with 00 alpha, so the divider is fully
        // transparent.
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        //设置分割线颜色
        indicator.setDividerColor(Color.parseColor("#0000bbcf"));
        // 设置分割线的上下的padding
        indicator.setDividerPadding(10);
        // 设置下划线颜色
        indicator.setIndicatorColor(Color.parseColor("#b44aeb"));
        // 设置被选中tab文本颜色
        indicator.setTextColorSelected(Color.parseColor("#b44aeb"));
        // 设置tab文本颜色
        indicator.setTextColor(Color.parseColor("#666666"));
        indicator.setTextSize(14);
        indicator.setUnderlineColor(Color.parseColor("#f4f4f4"));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound viewPager; view_pager and indicator are not reset.
        unbinder.unbind();
    }


}
