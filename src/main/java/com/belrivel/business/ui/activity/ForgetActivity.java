/*
 * Resets a forgotten password using a phone number and an SMS code. initView reads the "role"
 * extra and, for the merchant role "b", swaps the icon and hint. The code button runs checkPhone,
 * which stores the trimmed number in phoneNum. getVcode then posts that number and, on the
 * expected success message, starts a 60-second countdown that locks the button and phone field.
 * The change button posts phone, code and new password to the technician or merchant endpoint
 * chosen by role, and finishes the screen on success. onDestroy cancels any running countdown.
 */
package com.belrivel.business.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.business.R;
import com.belrivel.business.application.GlobalLication;
import com.belrivel.business.bean.CheckPhoneBean;
import com.belrivel.business.bean.SuccessBean;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.ui.base.BaseActivity;
import com.belrivel.business.utils.GsonUtil;
import com.belrivel.business.utils.StringUtil;
import com.belrivel.business.utils.ToastUtil;
import com.belrivel.business.view.MyPassWord;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ForgetActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_check_num)
    EditText etCheckNum;
    @BindView(R.id.bt_check_num)
    Button btCheckNum;
    @BindView(R.id.et_password)
    MyPassWord etPassword;
    @BindView(R.id.et_password_next)
    MyPassWord etPasswordNext;
    @BindView(R.id.bt_change)
    TextView btChange;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;

    /**
     * Written only by checkPhone and read by getVcode, so a code is requested for the number
     * exactly as it was validated.
     */
    private String phoneNum;
    /**
     * Null until the first successful code request. Cancelled in onDestroy so no tick touches the
     * views after the activity is gone.
     */
    private CountDownTimer mTimer;
    private int webcode;
    /**
     * Only "b" selects the merchant hint, icon and password endpoint. Any other value, including a
     * missing extra (null), keeps the technician defaults.
     */
    private String role;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);

        initTitle("", "忘记密码");

        initView();
    }

    private void initView() {
        role = getIntent().getStringExtra("role");
        if ("b".equals(role)) {
            // 商家登录
            ivPhone.setImageResource(R.mipmap.zhu);
            etPhone.setHint("请输入商家账号");
        }
    }

    @OnClick({R.id.bt_check_num, R.id.bt_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_check_num:
                // The order matters: checkPhone fills phoneNum, which getVcode sends, and no
                // request goes out when the length check fails.
                if (checkPhone()) getVcode();
                break;
            case R.id.bt_change:
                // Any exception thrown by these three calls is only printed, so no password
                // request is sent. The phone sent here is read fresh from etPhone, not from
                // phoneNum.
                try {
                    etPasswordNext.getTextString(etPassword);
                    String verificationCode = StringUtil.getEditString(etCheckNum);
                    setPassWord(StringUtil.getEditString(etPhone), StringUtil.getEditString(etPasswordNext), verificationCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    // 修改密码
    private void setPassWord(String phoneNum, String passWord, String yanZhengMa) {
        // Every callback path calls stopAnimation first, so the loading indicator ends on both
        // error and response.
        startAnimation();
        String url = Usionconfig.URL_SERVER + Usionconfig.URL_TECHNICIAN_SET_PASSWORD;
        if ("b".equals(role)) {
            // 商家登录
            url = Usionconfig.URL_SERVER + Usionconfig.URL_BUSINESS_SET_PASSWORD;
        }
        OkHttpUtils.post().url(url)
                .addParams("mobile", phoneNum).addParams("sms_code", yanZhengMa).addParams("password", passWord).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopAnimation();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopAnimation();

                        Log.i("修改密码:", "URL_TECHNICIAN_SET_PASSWORD+onResponse: " + response);
                        SuccessBean successBean = GsonUtil.jsonToClass(response, SuccessBean.class);
                        if (successBean == null) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Success needs code 200 and the exact success message text. A 200 with
                        // any other message shows that message and keeps the screen open. Any
                        // non-200 code shows the server message.
                        if (200 == successBean.code) {
                            String message = successBean.message;
                            if ("修改成功".equals(message)) {
                                Toast.makeText(GlobalLication.context, successBean.message, Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                ToastUtil.showToast("" + successBean.message);
                            }
                        } else {
                            Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void getVcode() {
        startAnimation();
        // Always posts to the technician code endpoint, whatever the role.
        OkHttpUtils.post().url(Usionconfig.URL_SERVER + Usionconfig.URL_TECHNICIAN_CHECKCODE)
                .addParams("mobile", phoneNum).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopAnimation();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopAnimation();
                        Log.i("短信:", "URL_TECHNICIAN_CHECKCODE+onResponse: " + response);

                        CheckPhoneBean checkPhoneBean = GsonUtil.jsonToClass(response, CheckPhoneBean.class);
                        if (checkPhoneBean == null) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (200 == checkPhoneBean.code) {
                            String message = checkPhoneBean.message;
                            // Only this exact message counts as sent. In that case the numeric
                            // data field is stored and the countdown begins. Any other message is
                            // shown as is.
                            if ("下发成功".equals(message)) {
                                ToastUtil.showToast("验证码发送成功");
                                webcode = checkPhoneBean.data;
                                startCountDownTime(60);
                            } else {
                                ToastUtil.showToast("" + checkPhoneBean.message);
                            }
                        } else {
                            Toast.makeText(context, "验证码发送失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    private void startCountDownTime(int time) {
        //设置倒计时时间
        mTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //防止计时过程中重复点击
                btCheckNum.setTextSize(10);
                // Disabling the button and the phone field while ticking stops repeat requests and
                // stops the number from changing while a code is pending. onFinish undoes all five
                // changes.
                btCheckNum.setEnabled(false);
                btCheckNum.setText("(" + millisUntilFinished / 1000 + "s) 重新发送");
                btCheckNum.setTextColor(ContextCompat.getColor(context, R.color.gray66));
                etPhone.setEnabled(false);
            }

            @Override
            public void onFinish() {
                btCheckNum.setTextSize(12);
                btCheckNum.setEnabled(true);
                btCheckNum.setText("获取验证码");
                btCheckNum.setTextColor(ContextCompat.getColor(context, R.color.white));
                etPhone.setEnabled(true);
            }
        };
        mTimer.start();

    }

    private boolean checkPhone() {
        phoneNum = etPhone.getText().toString().trim();
        // Only the length of the trimmed text is checked. For example, " 13800000000 " trims to 11
        // characters and passes, while 10 or 12 characters show the toast and return false.
        if (phoneNum.length() == 11) {
            return true;
        } else {
            ToastUtil.showToast("请输入正确的手机号");
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because mTimer stays null if no code was ever sent successfully.
        if (mTimer != null) mTimer.cancel();
    }
}
