/*
 * Hosts five tab fragments in one frame container and switches between them when a child of the
 * bottom bar is tapped. onCreate binds the views, then init fills the fragments list in tab order,
 * and setListener gives every bar child one shared click listener and fires it for the first
 * child. A click turns the child's position in the bar into the same position in the fragments
 * list, so the bar's child order must match the list order. A second back press within two seconds
 * of the first sends the user to the home screen instead of closing the activity.
 */
package com.belrivel.business.ui.activity;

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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.business.R;
import com.belrivel.business.ui.base.BaseActivity;
import com.belrivel.business.ui.base.BaseFragment;
import com.belrivel.business.ui.fragment.AnnounFragment;
import com.belrivel.business.ui.fragment.AppraiseFragment;
import com.belrivel.business.ui.fragment.HomeFragment;
import com.belrivel.business.ui.fragment.MyFragment;
import com.belrivel.business.ui.fragment.OrderFragment;
import com.belrivel.business.utils.AnimatorUtil;
import com.belrivel.business.utils.ToastUtil;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    @BindView(R.id.main_fragment_container)
    FrameLayout mMainFragmentContainer;
    @BindView(R.id.main_bottom_switcher_container)
    LinearLayout mMainBottomSwitcherContainer;
    /**
     * Position i holds the fragment for bar child i, so the bar must have no more children than
     * this list has entries.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Each tab fragment is created once, when the activity is constructed, and the same instance
     * is reused on every switch.
     */
    BaseFragment homeFragment = new HomeFragment();
    BaseFragment appraiseFragment = new AppraiseFragment();
    BaseFragment announFragment = new AnnounFragment();
    BaseFragment orderFragment = new OrderFragment();
    BaseFragment myFragment = new MyFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it already holds true while the base class's onCreate
        // runs.
        isCheckPermissions = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come before setListener, which reads mMainBottomSwitcherContainer and would get
        // null without the binding.
        ButterKnife.bind(this);

        init();
        setListener();
    }

    /**
     * The order of these adds fixes which bar position opens which fragment.
     */
    private void init() {
        fragments.add(homeFragment);
        fragments.add(appraiseFragment);
        fragments.add(announFragment);
        fragments.add(orderFragment);
        fragments.add(myFragment);
    }

    private void setListener() {

        int count = mMainBottomSwitcherContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            // The cast needs every bar child to be a RelativeLayout, otherwise it throws
            // ClassCastException.
            RelativeLayout child = (RelativeLayout) mMainBottomSwitcherContainer.getChildAt(i);
            child.setOnClickListener(onClickListener);
        }
        // A simulated click on the first child selects tab 0 at startup: it disables and animates
        // that child and commits the home fragment.
        onClickListener.onClick(mMainBottomSwitcherContainer.getChildAt(0));
        // Marks home as the shown fragment for showFragment(Fragment), which hides currentFragment
        // before showing another.
        currentFragment = fragments.get(0);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the third bar child gives index 2, which selects announFragment through
            // changeUi and changeFragment.
            int index = mMainBottomSwitcherContainer.indexOfChild(v);
            changeUi(index);
            changeFragment(index);
        }
    };

    /**
     * A placeholder that is never added; setListener overwrites it with the home fragment.
     */
    private Fragment currentFragment = new Fragment();
    private FragmentManager manager = getSupportFragmentManager();

    /**
     * Hides the current fragment and shows the new one, adding it to the container the first time
     * it is shown. Asking for the fragment that is already current does nothing.
     */
    private void showFragment(Fragment fragment) {
        if (currentFragment != fragment) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.hide(currentFragment);
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                ft.add(R.id.main_fragment_container, fragment)
                        .show(fragment).commit();
            } else {
                ft.show(fragment).commit();
            }

        }
    }

    /**
     * Indexes 0 to 4 map to the five tab fragments, and any other index does nothing.
     */
    private void showFragment(int index) {
        switch (index) {
            case 0:
                showFragment(homeFragment);
                break;
            case 1:
                showFragment(appraiseFragment);
                break;
            case 2:
                showFragment(announFragment);
                break;
            case 3:
                showFragment(orderFragment);
                break;
            case 4:
                showFragment(myFragment);
                break;
        }
    }

    /**
     * replace removes every fragment already in the container before adding this one, so only the
     * selected tab stays attached, and commit applies the change asynchronously.
     */
    private void changeFragment(int index) {
        Fragment fragment = fragments.get(index);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_fragment_container, fragment)
                .commit();
    }

    /**
     * The selected child is disabled, so tapping it again does not fire the click listener, and
     * only that child gets the scale animation.
     */
    private void changeUi(int index) {
        for (int i = 0; i < mMainBottomSwitcherContainer.getChildCount(); i++) {
            if (i == index) {
                mMainBottomSwitcherContainer.getChildAt(i).setEnabled(false);
                AnimatorUtil.animScale(mMainBottomSwitcherContainer.getChildAt(i), true);
                // setEnable also reaches every descendant, so the child's inner views take the
                // same enabled state as the child.
                setEnable(mMainBottomSwitcherContainer.getChildAt(i), false);
            } else {
                mMainBottomSwitcherContainer.getChildAt(i).setEnabled(true);
                setEnable(mMainBottomSwitcherContainer.getChildAt(i), true);
            }
        }
    }

    /**
     * Sets the state on the view, then recurses into each child when the view is a ViewGroup,
     * covering the whole subtree.
     */
    private void setEnable(View view, boolean isEnable) {
        view.setEnabled(isEnable);
        if (view instanceof ViewGroup) {
            ViewGroup parenet = (ViewGroup) view;

            for (int i = 0; i < parenet.getChildCount(); i++) {
                setEnable(parenet.getChildAt(i), isEnable);
            }
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the toast. It starts at 0, so the
     * first press always falls outside the two-second window.
     */
    private long curentTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 是否退出应用
            long timeMillis = System.currentTimeMillis();
            // Presses at t and t+1500 give 1500, which is under 2000, so the second press leaves
            // the app.
            if (timeMillis - curentTime < 2000) {

                // ACTION_MAIN with CATEGORY_HOME opens the home screen, which moves the app to the
                // background without finishing this activity.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                return true;
            } else {
                ToastUtil.showToast("再按一次退出");
                // Storing this press starts a new two-second window. Both branches return true, so
                // the back key never reaches the default handling that would finish the activity.
                curentTime = timeMillis;
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }
}
