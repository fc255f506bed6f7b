/*
 * Shows a fixed menu of eight text entries in a RecyclerView and turns a tap on each position into
 * an action. Depending on the row it opens an activity, dials the hotline, opens a web page, or
 * confirms a login-role switch through shenfenhuhuan. initView runs from onViewCreated, after
 * ButterKnife has bound rcMy and srlMy in onCreateView, and sets up the list, row spacing, click
 * handling and pull-to-refresh. Pull-to-refresh reloads nothing: it only stops the spinner after
 * half a second through the static handler. onDestroyView clears that handler's pending callbacks.
 */
package com.belrivel.business.ui.fragment;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrivel.business.R;
import com.belrivel.business.adapter.MyRecyAdapter;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.application.GlobalLication;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.isbusiness.busactivity.BLoginPasswordActivity;
import com.belrivel.business.ui.activity.JsSettingActivity;
import com.belrivel.business.ui.activity.MyWalletActivity;
import com.belrivel.business.ui.activity.PopularizeActivity;
import com.belrivel.business.ui.activity.ServiceTimeActivity;
import com.belrivel.business.ui.activity.SettingActivity;
import com.belrivel.business.ui.activity.WebXieyiActivity;
import com.belrivel.business.ui.base.BaseFragment;
import com.belrivel.business.ui.dialog.SureCancle2Dialog;
import com.belrivel.business.utils.PrefUtils;
import com.belrivel.business.utils.Stutus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */
public class MyFragment extends BaseFragment {

    @BindView(R.id.rc_my)
    RecyclerView rcMy;
    @BindView(R.id.srl_my)
    SwipeRefreshLayout srlMy;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Belongs to the fragment, not the view, so it survives view recreation; initView fills it
     * only when empty, which keeps the eight entries from being appended twice.
     */
    private List<String> myList = new ArrayList<>();
    private MyRecyAdapter myRecyAdapter;

    //下拉刷新延时结束用handler
    private static Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding must finish before the view is returned, because initView in onViewCreated uses
        // rcMy and srlMy right away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        // Each initView creates a new Handler; since the field is static, the latest one replaces
        // any earlier one.
        handler = new Handler();
        if (myList.size() == 0) {
            myList.add("技师设置");
            myList.add("我的钱包");
            myList.add("推广码");
            myList.add("服务时间设置");
            myList.add("一键求助");
            myList.add("下单须知");
            myList.add("设置");
            myList.add("身份切换");
        }
        // The position handed to the click listener indexes this list, so the order of the add
        // calls above decides which action each row triggers.
        myRecyAdapter = new MyRecyAdapter(getActivity(), myList);
        rcMy.setAdapter(myRecyAdapter);
        rcMy.addItemDecoration(new RecyclerView.ItemDecoration() {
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
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets are in pixels. The row at adapter position 6, the seventh entry, gets a
                // 22-pixel bottom gap that sets it apart from the last row, and every other row
                // gets 2.
                if (parent.getChildAdapterPosition(view) == 6) {
                    outRect.set(0, 0, 0, 22);
                } else {
                    outRect.set(0, 0, 0, 2);
                }
            }
        });
        myRecyAdapter.setOnChildClickListener(new MyRecyAdapter.onChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View view, int position, String bean) {
                if (position == 0) {
                    startActivity(new Intent(context, JsSettingActivity.class));
                } else if (1 == position) {
                    startActivity(new Intent(context, MyWalletActivity.class));
                } else if (2 == position) {
                    startActivity(new Intent(context, PopularizeActivity.class));
                } else if (3 == position) {
                    startActivity(new Intent(context, ServiceTimeActivity.class));
                } else if (4 == position) {
                    // A null or empty hotline skips the call with no message.
                    if (!TextUtils.isEmpty(Contacts.hotline)) {
                        Stutus.callPhone(context, Contacts.hotline);
                    }
                } else if (5 == position) {
                    // The page address is Usionconfig.URL_WEB with "7" appended, sent under the
                    // "url" extra together with a title extra.
                    startActivity(new Intent(context, WebXieyiActivity.class)
                            .putExtra("url", Usionconfig.URL_WEB + "7")
                            .putExtra("title", "下单须知"));
                } else if (6 == position) {
                    startActivity(new Intent(context, SettingActivity.class));
                } else if (7 == position) {
                    shenfenhuhuan();
                }
            }
        });
        srlMy.setColorSchemeResources(R.color.colorPrimaryDark);
        srlMy.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        srlMy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Nothing is fetched; the spinner is simply stopped 500 ms after the pull.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srlMy.setRefreshing(false);
                    }
                }, 500);
            }
        });

    }

    private void shenfenhuhuan() {
        // onSure stores "2" under LOGINSWITCH and an empty USER_ID, calls exit, then opens
        // BLoginPasswordActivity; onCancle does nothing.
        new SureCancle2Dialog(context, "确定要切换到商家端吗?") {
            @Override
            protected void onSure() {
                PrefUtils.putString(context, Contacts.LOGINSWITCH, "2");
                PrefUtils.putString(context, Contacts.USER_ID, "");
                GlobalLication.getInstance().exit();
                startActivity(new Intent(context, BLoginPasswordActivity.class));
            }

            @Override
            protected void onCancle() {
            }
        };
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Removes any pending spinner-stop callback so it cannot run against srlMy after unbind.
        handler.removeCallbacksAndMessages(null);
    }

}
