/*
 * Shows the business wallet: it inflates and binds the layout, then on every onStart posts the
 * business id to the earnings endpoint. The parsed answer fills the total and withdrawable amount
 * views. Tapping the record text or the withdraw button opens the matching screen. Views bound in
 * onCreateView are released in onDestroyView, and the asynchronous response handler checks
 * getView() first so it never writes to views that have been unbound.
 */
package com.belrivel.business.isbusiness.busfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrivel.business.R;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.bean.BMyEarnings;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.isbusiness.busactivity.BWalletRecordActivity;
import com.belrivel.business.isbusiness.busactivity.BWithdrawalActivity;
import com.belrivel.business.ui.base.BaseFragment;
import com.belrivel.business.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 钱包界面
 */
public class BWalletFragment extends BaseFragment {


    /**
     * Holds the binding made in onCreateView; onDestroyView calls unbind on it, which sets the
     * four view fields below back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_wallet_record)
    TextView tvWalletRecord;
    @BindView(R.id.tv_my_money)
    TextView tvMyMoney;
    @BindView(R.id.tv_jiesuan_money)
    TextView tvJiesuanMoney;
    @BindView(R.id.bt_down_money)
    Button btDownMoney;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_b_wallet, container, false);
        // Binding happens before the view is returned, so the fields are already set when
        // onViewCreated and onStart run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
    }
    @Override
    public void onStart() {
        super.onStart();
        // Because this runs on every onStart, coming back from the record or withdrawal screen
        // reloads the amounts.
        getDataFromWeb(1);
    }

    /**
     * 从服务器获取数据
     */
    public void getDataFromWeb(int page) {
        // Only business_id from Contacts is sent; the answer arrives later in the callback,
        // possibly after the view is gone.
        OkHttpUtils.post().url(Usionconfig.URL_SERVER + Usionconfig.URL_BUSINESS_MY_EARNINGS_LIST)
                .addParams("business_id", Contacts.businessId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("商家钱包:", "URL_BUSINESS_MY_EARNINGS_LIST+onResponse: " + response);
                if (getView() == null) return; // the views were unbound before the answer
                // A null parse result is reported as a network problem, code 200 fills the views,
                // and any other code shows a wrong-data toast.
                BMyEarnings bMyEarnings = GsonUtil.jsonToClass(response,BMyEarnings.class);
                if (bMyEarnings==null){
                    Toast.makeText(context,"请检查网络，稍后再试",Toast.LENGTH_SHORT).show();
                }else if (200== bMyEarnings.code){
                    tvMyMoney.setText(bMyEarnings.data.yong);
                    // The withdrawable amount gets a "¥ " prefix, while the total yong is shown
                    // exactly as received.
                    tvJiesuanMoney.setText("¥ "+ bMyEarnings.data.can_withdraw_yong);
                }else {
                    Toast.makeText(context,"返回信息不正确",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is why onResponse checks getView()
        // before using them.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_wallet_record, R.id.bt_down_money})
    public void onViewClicked(View view) {
        // Both ids are registered through @OnClick; each one opens its own activity with the
        // fragment's context.
        switch (view.getId()) {
            case R.id.tv_wallet_record:
                startActivity(new Intent(context, BWalletRecordActivity.class));
                break;
            case R.id.bt_down_money:
                startActivity(new Intent(context, BWithdrawalActivity.class));
                break;
        }
    }
}
