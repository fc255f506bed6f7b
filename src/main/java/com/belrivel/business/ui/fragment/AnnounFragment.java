/*
 * Shows a list of announcements and opens the detail screen for a tapped entry. onCreateView
 * inflates the layout and binds rcAnnoun through ButterKnife. onViewCreated builds the adapter
 * over the shared infos list, then posts to the info-list endpoint. A successful response replaces
 * infos and swaps the adapter's data. A tap sends the chosen entry to AnnounDetailActivity under
 * the "infoDetail" extra, and onDestroyView releases the binding created in onCreateView.
 */
package com.belrivel.business.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrivel.business.R;
import com.belrivel.business.adapter.AnnounRecyAdapter;
import com.belrivel.business.bean.InfoListBean;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.ui.activity.AnnounDetailActivity;
import com.belrivel.business.ui.base.BaseFragment;
import com.belrivel.business.utils.GsonUtil;
import com.belrivel.business.view.MyItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 公告
 */
public class AnnounFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.rc_announ)
    RecyclerView rcAnnoun;


    private AnnounRecyAdapter announRecyAdapter;
    /**
     * Starts empty and is handed to the adapter in initView; processData later replaces the
     * reference, and the click handler reads positions from this field, so it must hold the same
     * list the adapter shows.
     */
    private List<InfoListBean.DataEntity.DataEntit> infos = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_announ, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to run before getDataFromWeb, because a response ends in
        // announRecyAdapter.swap, which needs the adapter to exist.
        initView(view);
        getDataFromWeb();
    }

    private void initView(View view) {
        announRecyAdapter = new AnnounRecyAdapter(getActivity(), infos);
        rcAnnoun.setAdapter(announRecyAdapter);
        rcAnnoun.addItemDecoration(new MyItemDecoration());
        announRecyAdapter.setOnChildClickListener(new AnnounRecyAdapter.onChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View view, int position, InfoListBean.DataEntity.DataEntit data) {
                Intent intent = new Intent(context, AnnounDetailActivity.class);
                // The entry is taken from infos by position rather than from the data argument;
                // the cast throws ClassCastException unless the entry type implements Parcelable.
                intent.putExtra("infoDetail", (Parcelable) infos.get(position));
                startActivity(intent);
            }
        });
    }

    public void getDataFromWeb() {
        // Both the error and the success callback call stopAnimation, so the loading animation
        // ends whichever way the request finishes.
        startAnimation();
        OkHttpUtils
                .post()
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_INFO_LIST)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopAnimation();
                        Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopAnimation();
                        Log.i("公告:", "URL_INFO_LIST+onResponse: " + response);
                        processData(response);

                    }
                });
    }


    private void processData(String response) {
        // A null bean, meaning the response did not parse, gets the same network message as a
        // failed request; only code 200 updates the list, and any other code shows a generic
        // wrong-response message.
        InfoListBean bean = GsonUtil.jsonToClass(response, InfoListBean.class);
        if (bean == null) {
            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
        } else if (200 == bean.code) {
            // infos is reassigned to the same list passed to swap, so a tap at position 2 reads
            // the third entry the adapter displays.
            infos = bean.data.data;
            announRecyAdapter.swap(bean.data.data);
        } else {
            Toast.makeText(context, "返回信息不正确", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
