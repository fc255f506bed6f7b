/*
 * Lets a technician request a withdrawal of earnings. onCreate limits the amount field to two
 * decimals and loads the current earnings into myEarnings; the screen shows the balance or closes
 * when the server says withdrawal is not allowed. Tapping the submit button checks the amount
 * against that loaded balance and requires a name and an account before setData posts the request.
 * The record link opens WithDrawalRecordActivity.
 */
package com.belrivel.business.ui.activity;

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

public class WithdrawalActivity extends BaseActivity {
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
    /**
     * Null until the load returns a parsable body; the submit check reads the balance from it.
     */
    private MyEarningsGetWithdrawDataBean myEarnings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);
        initTitle("", "提现");
        initView();
        initData();
    }

    private void initView() {
        //空输入时输入"."补为"0.",小数点后最多两位
        etTixianMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Only an empty field turns "." into "0."; a dot typed after digits passes
                // unchanged.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // Once the text has a dot with two digits after it (suffix length 3), typing after
                // the dot is rejected, e.g. "12.34" takes no third decimal; the whole part and a
                // replaced selection stay editable.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    String decimalPart = dest.toString().substring(index);
                    if (decimalPart.length() == 3 && dstart > index && dstart == dend) {
                        return "";
                    }
                }
                // Returning null keeps the input as typed.
                return null;
            }
        }});
        etTixianMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (TextUtils.isEmpty(s)){
                    return;
                }
                // The filter does not act on deletions, so deleting the 0 of "0." leaves "." and
                // it is cleared here. The nested setText calls this watcher again with empty text,
                // which the isEmpty check ends.
                if (s.length() == 1 && s.toString().equals(".")) {
                    etTixianMoney.setText("");
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

    private void initData() {
        // Every callback below calls stopAnimation first, so success, error and early returns all
        // end it.
        startAnimation();
        OkHttpUtils.post().url(Usionconfig.URL_SERVER + Usionconfig.URL_TECHNICIAN_MY_EARNINGS_GET_WITHDRAW_DATA)
                .addParams("technician_id", Contacts.technicianId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // After a network error myEarnings stays null, and a later submit ends in the
                // generic catch below.
                stopAnimation();
            }

            @Override
            public void onResponse(String response, int id) {
                stopAnimation();
                Log.i("获取提现数据:", "URL_TECHNICIAN_MY_EARNINGS_GET_WITHDRAW_DATA+onResponse: " + response);
                myEarnings = GsonUtil.jsonToClass(response, MyEarningsGetWithdrawDataBean.class);
                if (myEarnings == null) {
                    Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (200 == myEarnings.code) {
                    // Any value other than 1 or 2 leaves the balance text unset and the form open.
                    if (myEarnings.data.is_can_withdraw==1){//1可提现
                        tvTxShouyiMoney.setText("当前收益 : \u00a5 "+myEarnings.data.yong);
                    }else if (myEarnings.data.is_can_withdraw==2){//2不可提现
                        ToastUtil.showToast("不可提现");
                        // Not allowed: the form closes right after the toast.
                        finish();
                    }
                } else {
                    Toast.makeText(context, "返回信息不正确", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick({R.id.tv_tx_record, R.id.bt_down_money})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_tx_record:
                startActivity(new Intent(context, WithDrawalRecordActivity.class));
                break;
            case R.id.bt_down_money:
                // All three inputs are trimmed, so text made only of spaces counts as empty.
                String money = etTixianMoney.getText().toString().trim();
                String zfbName = etZfbName.getText().toString().trim();
                String zfbNum  = etZfbNum.getText().toString().trim();
                // An empty or non-numeric amount, or a tap before the balance has loaded, throws
                // here. In those cases nothing is sent and a message says which.
                try {
                    double addMoney = Double.parseDouble(money);
                    double totalMoney = Double.parseDouble(myEarnings.data.yong);
                    // An exact comparison: "0" and "0.00" both parse to 0.0 and are refused, while
                    // "0.01" passes.
                    if (addMoney == 0){
                        ToastUtil.showToast("金额为零,不能提现");
                        return;
                    }
                    // Compared as doubles, e.g. balance "100.50" with amount "100.5" is equal and
                    // allowed, while "100.51" is refused.
                    if (addMoney>totalMoney) {
                        ToastUtil.showToast("金额过大");
                        return;
                    }else {
                        // Checked in order name then account, so only the first missing one is
                        // reported.
                        if (TextUtils.isEmpty(zfbName)){
                            ToastUtil.showToast("姓名不能为空");
                            return;
                        }

                        if (TextUtils.isEmpty(zfbNum)){
                            ToastUtil.showToast("支付宝账号不能为空");
                            return;
                        }
                        setData(addMoney,zfbName,zfbNum);
                    }
                }catch (NumberFormatException e){
                    ToastUtil.showToast("请输入正确的金额");
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.showToast("请检查网络，稍后再试");
                }
                break;
        }
    }

    private void setData(double addMoney, String zfbName, String zfbNum) {
        startAnimation();
        // money is the parsed double as text, so "12" is sent as "12.0" and "12.5" as "12.5".
        OkHttpUtils.post().url(Usionconfig.URL_SERVER + Usionconfig.URL_TECHNICIAN_MY_EARNINGS_POST_WITHDRAW)
                .addParams("technician_id", Contacts.technicianId)
                .addParams("money", addMoney+"")
                .addParams("type","1")
                .addParams("truename", zfbName)
                .addParams("account", zfbNum)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopAnimation();
            }

            @Override
            public void onResponse(String response, int id) {
                stopAnimation();
                Log.i("提交提现申请:", "URL_TECHNICIAN_MY_EARNINGS_POST_WITHDRAW+onResponse: " + response);
                SuccessBean successBean = GsonUtil.jsonToClass(response, SuccessBean.class);
                if (successBean == null) {
                    Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The form closes only when the code is 200 and the message is exactly "成功"; any
                // other message is shown and the form stays open.
                if (200 == successBean.code){
                    if ("成功".equals(successBean.message)){
                        ToastUtil.showToast(successBean.message);
                        finish();
                    }else {
                        ToastUtil.showToast(successBean.message);
                    }
                } else {
                    Toast.makeText(context, "返回信息不正确", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
