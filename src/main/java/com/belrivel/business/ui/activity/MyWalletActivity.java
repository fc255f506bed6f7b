/*
 * Shows the technician's wallet amounts and opens the income and withdrawal screens. Each onStart
 * posts a request for page 1 of the earnings list for Contacts.technicianId and parses the reply
 * with GsonUtil into MyEarningListBean. On code 200 it fills in the commission and settling
 * amounts. A null result shows a network toast, and any other code shows the server message.
 * Clicks on the two bound views go through onViewClicked.
 */
package com.belrivel.business.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.business.R;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.bean.MyEarningListBean;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.ui.base.BaseActivity;
import com.belrivel.business.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 我的钱包：显示佣金和结算中金额，进入我的收益和提现。
 */
public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.tv_my_money)
    TextView tvMyMoney;
    @BindView(R.id.tv_jiesuan_money)
    TextView tvJiesuanMoney;
    @BindView(R.id.tv_my_shouyi)
    TextView tvMyShouyi;
    @BindView(R.id.bt_down_money)
    Button btDownMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // ButterKnife.bind must come after setContentView so the ids can be found in the layout.
        ButterKnife.bind(this);
        initTitle("", "我的钱包");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 从提现页返回时重新获取金额
        getDataFromWeb();
    }

    private void getDataFromWeb() {
        // Paired with stopAnimation in both callbacks, so the loading state ends on success and on
        // failure alike.
        startAnimation();
        OkHttpUtils.post().url(Usionconfig.URL_SERVER + Usionconfig.URL_TECHNICIAN_MY_EARNINGS_LIST)
                .addParams("technician_id", Contacts.technicianId)
                .addParams("page", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopAnimation();
            }

            @Override
            public void onResponse(String response, int id) {
                stopAnimation();
                Log.i("我的钱包:", "URL_TECHNICIAN_MY_EARNINGS_LIST+onResponse: " + response);
                // A null bean is treated as a network problem rather than a server error.
                MyEarningListBean bean = GsonUtil.jsonToClass(response, MyEarningListBean.class);
                if (bean == null) {
                    Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                } else if (200 == bean.code) {
                    // Only the settling amount gets the ¥ prefix; the commission is shown as sent.
                    // For example, yong 35.00 shows 35.00, and accounting_center 12.50 shows ¥
                    // 12.50.
                    tvMyMoney.setText(bean.data.yong);
                    tvJiesuanMoney.setText("¥ " + bean.data.accounting_center);
                } else {
                    Toast.makeText(context, bean.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick({R.id.tv_my_shouyi, R.id.bt_down_money})
    public void onViewClicked(View view) {
        // Dispatches by id, because both views share this handler.
        switch (view.getId()) {
            case R.id.tv_my_shouyi:
                startActivity(new Intent(context, MyIncomeActivity.class));
                break;
            case R.id.bt_down_money:
                startActivity(new Intent(context, WithdrawalActivity.class));
                break;
        }
    }
}
