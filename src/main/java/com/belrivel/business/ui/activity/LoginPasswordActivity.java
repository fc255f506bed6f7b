/*
 * Logs a technician in. It restores the saved phone number and sends the phone number and a hashed
 * password to the login endpoint. On success it stores the returned technician id in the static
 * Contacts fields and in preferences, registers a push alias and opens the main screen. A saved
 * LOGINSWITCH value of "2" sends the user straight to the business login instead. The business
 * link sets that value before switching, so the choice lasts across starts.
 */
package com.belrivel.business.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.belrivel.business.R;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.bean.LoginBean;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.isbusiness.busactivity.BLoginPasswordActivity;
import com.belrivel.business.ui.base.BaseActivity;
import com.belrivel.business.utils.GsonUtil;
import com.belrivel.business.utils.MD5Util;
import com.belrivel.business.utils.PrefUtils;
import com.belrivel.business.view.MyPassWord;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

public class LoginPasswordActivity extends BaseActivity {

    @BindView(R.id.civ_item_head)
    CircleImageView civItemHead;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    MyPassWord etPassword;
    @BindView(R.id.bt_passwrod_login)
    TextView btPasswrodLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_bus_login)
    TextView tvBusLogin;
    private String phoneNum;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_password);
        ButterKnife.bind(this);
        initView();
        // Runs after initView, so the fields are filled even when checkstatus leaves at once for
        // the business login.
        checkstatus();
    }

    //企业版切换保存的状态
    private void checkstatus() {
        // A missing value defaults to "1", which keeps the user on this screen.
        String loginStatus = PrefUtils.getString(context, Contacts.LOGINSWITCH, "1");
        if ("2".equals(loginStatus)) {
            startActivity(new Intent(this,BLoginPasswordActivity.class));
            finish();
        }
    }

    private void initView() {
        upColorWhite = true;
        setTranslucentStatus();
        etPhone.setText(PrefUtils.getString(context, Contacts.LOGINPHONE, ""));
        // Restores whatever value was last stored under PASSWORD.
        etPassword.setText(PrefUtils.getString(context, Contacts.PASSWORD, ""));
    }

    @OnClick({R.id.bt_passwrod_login, R.id.tv_bus_login, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_passwrod_login:
                try {
                    // Any exception while reading the fields or starting the request is printed,
                    // and the click is otherwise ignored.
                    getDataFromWeb(etPhone.getText().toString().trim(), etPassword.getTextString(null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_bus_login:
                // Stored so that checkstatus redirects on the next start.
                PrefUtils.putString(context, Contacts.LOGINSWITCH, "2");
                startActivity(new Intent(this, BLoginPasswordActivity.class));
                finish();
                break;
            case R.id.tv_forget_password:
                // This screen is not finished, so Back returns to the login.
                startActivity(new Intent(this, ForgetActivity.class));
                break;
        }
    }

    public void getDataFromWeb(String phoneNum, String strPwd) {
        startAnimation();
        // The password is hashed twice and only the second hash is sent: pwd gives h1 = MD5(pwd),
        // and the request carries MD5(h1).
        String strmd5_1 = MD5Util.MD5Encode(strPwd, "");
        final String strmd5_2 = MD5Util.MD5Encode(strmd5_1, "");
        OkHttpUtils.post().url(Usionconfig.URL_SERVER + Usionconfig.URL_AUTH_LOGIN)
                .addParams("username", phoneNum)
                .addParams("password", strmd5_2)
                .addParams("type", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The loading animation is stopped on both paths before any message is shown.
                stopAnimation();
                Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                stopAnimation();
                Log.i("登录:", "URL_URL_AUTH_LOGIN+onResponse: " + response);
                LoginBean bean = GsonUtil.jsonToClass(response, LoginBean.class);
                if (bean == null) {
                    Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                } else {

                    if (200 == bean.code) {
                        // Contacts.technicianId is the value JsSettingActivity later posts with
                        // each goods request.
                        Contacts.technicianId = String.valueOf(bean.data.technician_id);
                        Contacts.technicianState = bean.data.technician_state;

                        // Saves the phone number that was submitted, so the next start pre-fills
                        // it.
                        PrefUtils.putString(context, Contacts.LOGINPHONE, phoneNum);
                        // The password itself is not kept: the field is empty on the next start.
                        PrefUtils.putString(context, Contacts.PASSWORD, "");
                        PrefUtils.putString(context, Contacts.USER_ID, Contacts.technicianId);
                        // The alias is "technician_" plus the id, so an id of 42 gives
                        // "technician_42"; the 1 is the sequence argument of JPush setAlias.
                        JPushInterface.setAlias(context, 1, "technician_" + Contacts.technicianId);
                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);
                        // Finishing takes the login screen off the back stack, so Back from the
                        // main screen does not return here.
                        finish();

                    } else {
                        // On a failure code the server's message is shown and the entered fields
                        // are left as they are.
                        Toast.makeText(context, bean.message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
