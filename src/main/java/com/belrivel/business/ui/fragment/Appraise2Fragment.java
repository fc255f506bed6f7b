/*
 * Evaluation screen with a tab strip over a pager. onViewCreated finds the pager and the
 * TabLayout, then initView gives the pager a MyAdapter built from four fixed titles and links the
 * tabs to it. The titles never change, so the count in the first title stays as literal text.
 */
package com.belrivel.business.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrivel.business.R;
import com.belrivel.business.adapter.MyAdapter;
import com.belrivel.business.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class Appraise2Fragment extends BaseFragment {
    private ViewPager view_pager;
    private ViewPager pager;
    private TabLayout tab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View view = inflater.inflate(R.layout.fragment_appraise2, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pager = (ViewPager) view.findViewById(R.id.pager);
        tab = (TabLayout) view.findViewById(R.id.tab);
        initView(view);
    }

    private void initView(View view) {
        List<String> list = new ArrayList<>();
        list.add("全部(11)");
        list.add("好评");
        list.add("中评");
        list.add("差评");
        // The child fragment manager is used because the pages are nested inside this fragment;
        // setupWithViewPager then makes the tabs follow the pager's pages and selection.
        pager.setAdapter(new MyAdapter(getChildFragmentManager(),list));
        tab.setupWithViewPager(pager);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
