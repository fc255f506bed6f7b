/*
 * Shows the business's current earnings and submits a withdrawal request to an Alipay account.
 * onCreate binds the views and sets up an input filter and a text watcher that keep the amount
 * field to at most two decimals. initData then posts the business id and stores the parsed reply
 * in myEarnings. The submit click checks the amount, name and account against that stored value
 * before setData posts the request, and a success reply closes the screen. The click path depends
 * on initData's reply having arrived, because it reads myEarnings.
 */
package com.belrivel.business.isbusiness.busactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.business.R;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.bean.MyEarningsGetWithdrawDataBean;
import com.belrivel.business.bean.SuccessBean;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.ui.base.BaseActivity;
import com.belrivel.business.utils.GsonUtil;
import com.belrivel.business.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class BWithdrawalActivity extends BaseActivity {

    @BindView(R.id.et_tixian_money)
    EditText etTixianMoney;
    @BindView(R.id.tv_tx_shouyi_money)
    TextView tvTxShouyiMoney;
    @BindView(R.id.tv_tx_record)
    TextView tvTxRecord;
    @BindView(R.id.et_zfb_num)
    EditText etZfbNum;
    @BindView(R.id.et_zfb_name)
    EditText etZfbName;
    @BindView(R.id.bt_down_money)
    Button btDownMoney;

    //    收益数据
    private MyEarningsGetWithdrawDataBean myEarnings;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);
        // Registers this screen as the click target before initData starts the request whose reply
        // fills tvTxShouyiMoney.
        initTitle("", "提现");
        initView();
        //请求数据
        initData();
    }

    private void initView() {
//        当金额小数点后多余两位时不予输入；
        etTixianMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Typing a point into an empty field is rewritten to "0.", so the amount never
                // starts with a bare point.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }

                // The substring runs from the point to the end, so "12.34" gives ".34" with length
                // 3. At that length two decimals already exist and typing after the point is
                // rejected by returning ""; the whole part and a replaced selection stay editable.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3 && dstart > index && dstart == dend) {
                        return "";
                    }
                }
                // Returning null accepts the typed text unchanged.
                return null;
            }
        }});
        //只剩一个小数点时清空输入
        etTixianMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // A lone point can still appear when the leading digit is deleted, for example
                // "0." becoming "."; the field is then cleared. The setText call re-enters this
                // method with empty text, which the check above returns from.
                if (s.length() == 1 && s.toString().equals(".")) {
                    etTixianMoney.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        startAnimation();
        OkHttpUtils
                .post()//
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_BUSINESS_MY_EARNINGS_GET_WITHDRAW_DATA)
                .addParams("business_id", Contacts.businessId)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only stops the animation, so myEarnings keeps its
                        // previous value, which is null on first load.
                        stopAnimation();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopAnimation();
                        Log.i("商家获取提现数据:", "URL_BUSINESS_MY_EARNINGS_GET_WITHDRAW_DATA+onResponse: " + response);
                        myEarnings = GsonUtil.jsonToClass(response, MyEarningsGetWithdrawDataBean.class);
                        if (myEarnings == null) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                        } else if (200 == myEarnings.code) {

                            // Shown as the server sent it, with no number formatting.
                            tvTxShouyiMoney.setText("当前收益 : ¥ " + myEarnings.data.yong);

                        } else {
                            Toast.makeText(context, "返回信息不正确", Toast.LENGTH_SHORT).show();
                        }


                    }
                });
    }

    @OnClick({R.id.tv_tx_record, R.id.bt_down_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tx_record:
//                提现记录
                startActivity(new Intent(context, BWithDrawalRecordActivity.class));
                break;
            case R.id.bt_down_money:
//                提现
                String moneyStr = etTixianMoney.getText().toString().trim();
                String name = etZfbName.getText().toString().trim();
                String num = etZfbNum.getText().toString().trim();
                try {
                    // An empty or malformed amount makes parseDouble throw NumberFormatException,
                    // which shows the "enter a correct amount" message.
                    double money = Double.parseDouble(moneyStr);
                    // If the earnings request has not succeeded, myEarnings is null and the
                    // NullPointerException falls to the generic catch, which shows the network
                    // message.
                    double mShuoYi = Double.parseDouble(myEarnings.data.yong);
                    if (money == 0) {
                        ToastUtil.showToast("金额为零,不能提现");
                        return;
                    }
                    // For example, with earnings "50.00" and an input of 60, the request is
                    // refused. An amount equal to the earnings passes.
                    if (money > mShuoYi) {
                        ToastUtil.showToast("金额过大");
                        return;
                    }
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.showToast("姓名不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(num)) {
                        ToastUtil.showToast("支付宝账号不能为空");
                        return;
                    }
                    // The request is sent only after all four checks pass, in the order amount,
                    // limit, name, account.
                    setData(money, name, num);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("请输入正确的金额");
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("请检查网络，稍后再试");
                }


                break;
        }
    }

    private void setData(double money, String name, String num) {
        startAnimation();
        OkHttpUtils
                .post()//
                .url(Usionconfig.URL_SERVER + Usionconfig.URL_BUSINESS_MY_EARNINGS_POST_WITHDRAW)
                .addParams("business_id", Contacts.businessId)
                .addParams("money", money + "")
                .addParams("type", "1")
                .addParams("truename", name)
                .addParams("account", num)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopAnimation();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopAnimation();
                        Log.i("商家提交提现申请:", "URL_BUSINESS_MY_EARNINGS_POST_WITHDRAW+onResponse: " + response);
                        SuccessBean successBean = GsonUtil.jsonToClass(response, SuccessBean.class);
                        if (successBean == null) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                        } else if (200 == successBean.code) {
                            // Code 200 alone is not enough. The screen closes only when the
                            // message text equals the success string; otherwise the server's
                            // message is shown and the form stays open for another try.
                            if ("成功".equals(successBean.message)) {
                                ToastUtil.showToast(successBean.message);
                                finish();
                            } else {
                                ToastUtil.showToast(successBean.message);

                            }

                        } else {
                            Toast.makeText(context, "返回信息不正确", Toast.LENGTH_SHORT).show();
                        }


                    }
                });
    }
}
