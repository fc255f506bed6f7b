/*
 * Merchant home screen with three tabs: order, wallet and my fragments, created with the activity
 * and held in fields and a list. Each child of the bottom bar shares one click listener. The
 * listener turns the child's position into an index, disables that tab's views to mark it selected
 * while enabling the others, and shows the matching fragment. It shows the fragment by hiding the
 * current one and adding or re-showing the new one, so each fragment keeps its state across
 * switches. setListener fakes a tap on the first tab so the order page shows on start. Pressing
 * Back twice within two seconds sends the user to the home screen.
 */
package com.belrivel.business.isbusiness.busactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.business.R;
import com.belrivel.business.isbusiness.busfragment.BMyFragment;
import com.belrivel.business.isbusiness.busfragment.BOrderFragment;
import com.belrivel.business.isbusiness.busfragment.BWalletFragment;
import com.belrivel.business.ui.base.BaseActivity;
import com.belrivel.business.ui.base.BaseFragment;
import com.belrivel.business.utils.ToastUtil;

import java.util.ArrayList;

/**
 * @Description: 商家主界面
 */

public class BMainActivity extends BaseActivity {

    @BindView(R.id.main_fragment_container)
    FrameLayout mMainFragmentContainer;
    @BindView(R.id.main_bottom_switcher_container)
    LinearLayout mMainBottomSwitcherContainer;

    /**
     * Filled by init in bar order, so indexes 0 to 2 match the bottom bar's children.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    BaseFragment orderFragment = new BOrderFragment();
    BaseFragment walletFragment = new BWalletFragment();
    BaseFragment myFragment = new BMyFragment();

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The index is the clicked view's position in the bar, so the child order must match 0
            // order, 1 wallet, 2 my.
            int index = mMainBottomSwitcherContainer.indexOfChild(v);
            changeUi(index);  //修改底部按钮状态
            showFragment(index);
        }
    };
    /**
     * Starts as a placeholder that differs from every tab, so the first showFragment call always
     * runs a transaction.
     */
    private Fragment currentFragment = new Fragment();
    private FragmentManager manager = getSupportFragmentManager();
    /**
     * Time of the last counted Back press in milliseconds. Starting at 0 means the first press
     * always shows the toast.
     */
    private long curentTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isCheckPermissions = true;
        // The tabs' fragments are made anew below, so those saved with an earlier instance are
        // not restored under them.
        super.onCreate(null);
        setContentView(R.layout.activity_b_main);
        ButterKnife.bind(this);
        init();
        setListener();
    }

    private void init() {
        fragments.add(orderFragment);
        fragments.add(walletFragment);
        fragments.add(myFragment);
    }

    private void setListener() {
        // Every child is cast to FrameLayout, so a child of any other type throws
        // ClassCastException here.
        int count = mMainBottomSwitcherContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            ((FrameLayout) mMainBottomSwitcherContainer.getChildAt(i)).setOnClickListener(onClickListener);
        }
        // A simulated tap on the first tab selects it and shows orderFragment; currentFragment is
        // already that fragment, so the next assignment keeps the same object.
        onClickListener.onClick(mMainBottomSwitcherContainer.getChildAt(0));
        currentFragment = fragments.get(0);
    }

    /**
     * 动态添加Fragment
     */
    private void changeFragment(int index) {
        // Unlike showFragment, replace removes whatever fragment is in the container, so that
        // fragment's view is destroyed rather than hidden.
        Fragment fragment = fragments.get(index);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_fragment_container, fragment);
        transaction.commit();
    }

    /**
     * 显示fragment
     */
    private void showFragment(Fragment f) {
        // Asking for the fragment that is already current does nothing.
        if (currentFragment != f) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.hide(currentFragment);
            currentFragment = f;
            // The first visit adds the fragment and later visits only show it, so each tab's
            // fragment is added once and keeps its views.
            if (!f.isAdded()) {
                transaction.add(R.id.main_fragment_container, f).show(f).commit();
            } else {
                transaction.show(f).commit();
            }
        }
    }

    private void showFragment(int index) {
        // Indexes outside 0 to 2 leave the screen unchanged.
        switch (index) {
            case 0:
                showFragment(orderFragment);
                break;
            case 1:
                showFragment(walletFragment);
                break;
            case 2:
                showFragment(myFragment);
                break;
        }
    }

    /**
     * 根据位置切换UI
     */
    private void changeUi(int index) {
        // The selected child and all of its descendants are disabled, which also stops it from
        // taking clicks, so tapping the current tab again is ignored; every other child is
        // enabled.
        int childCount = mMainBottomSwitcherContainer.getChildCount();//获取底部按钮的个数
        for (int i = 0; i < childCount; i++) {
            if (i == index) {
                mMainBottomSwitcherContainer.getChildAt(i).setEnabled(false);
                setEnable(mMainBottomSwitcherContainer.getChildAt(i), false);
            } else {
                mMainBottomSwitcherContainer.getChildAt(i).setEnabled(true);
                setEnable(mMainBottomSwitcherContainer.getChildAt(i), true);
            }
        }
    }

    /**
     * 设置按钮的状态
     */
    private void setEnable(View view, boolean isEnable) {
        // Recurses so that nested icons and labels take the same state as their tab.
        view.setEnabled(isEnable);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                setEnable(viewGroup.getChildAt(i), isEnable);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long timeMillis = System.currentTimeMillis();
            // Example: presses at 10,000 ms and 11,500 ms are 1,500 apart, under 2,000, so the
            // second opens the home screen. A later press at 14,000 is 4,000 after the stored
            // 10,000, so it only shows the toast and becomes the new stored time.
            if (timeMillis - curentTime < 2000) {
                // Starting the home screen moves the app to the background; this activity is not
                // finished.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                return true;
            } else {
                curentTime = timeMillis;
                ToastUtil.showToast("再按一次退出");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


}
