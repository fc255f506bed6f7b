package com.belrivel.business.ui.base;

import android.os.Bundle;
import android.view.View;

/**
 * Fragment for ViewPager pages: loadData() runs once the page is visible and its view is created
 * (subclasses set isViewCreated at the end of onCreateView).
 */
public abstract class BaseLazyFragment extends BaseFragment {

    protected boolean isViewCreated;
    private boolean isLoaded;

    protected abstract void loadData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lazyLoad();
    }

    private void lazyLoad() {
        if (getUserVisibleHint() && isViewCreated && !isLoaded) {
            isLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isLoaded = false;
    }
}
