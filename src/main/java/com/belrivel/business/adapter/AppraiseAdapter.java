/*
 * Supplies the pages of the appraisal view pager: one fragment per title in the given list, each
 * built by the fragment factory from its position.
 */
package com.belrivel.business.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belrivel.business.ui.fragment.AppraiseFragmentFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价页适配
 */
public class AppraiseAdapter extends FragmentPagerAdapter {

    private String tabs[] = { "全部", "好评", "中评", "差评"};
    private List<String> lists =new ArrayList<>();

    public AppraiseAdapter(FragmentManager fm,List<String> lists) {
        super(fm);
        this.lists.clear();
        // Copying the titles means later changes to the caller's list do not change the page
        // count.
        this.lists.addAll(lists);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
        // each page is created once.
        return AppraiseFragmentFactory.create(position);
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return lists.get(position);
    }

}
