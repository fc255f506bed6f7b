/*
 * Feeds a ViewPager one fragment per title in the given list. getCount and getPageTitle read the
 * list, while getItem asks AppraiseFragmentFactory for the fragment at each position.
 */
package com.belrivel.business.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belrivel.business.ui.fragment.AppraiseFragmentFactory;

import java.util.List;

public class MyAdapter extends FragmentPagerAdapter {
    private List<String> mList;

    public MyAdapter(FragmentManager fm, List<String> list) {
        super(fm);
        this.mList=list;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 give types "1" to "4", as in AppraiseAdapter.
        return AppraiseFragmentFactory.create(position);
    }

    /**
     * The page count follows the list size, so the list decides which positions getItem is called
     * with.
     */
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position);
    }
}
