/*
 * Merchant sign-in screen. It fills the phone and password fields from saved preferences, then
 * posts the trimmed credentials to the shared login endpoint with type 2. On success it stores the
 * merchant id and state in Contacts statics and preferences, opens BMainActivity and closes
 * itself. The click handler can also open password recovery for role b, or switch to the
 * technician login after saving a switch flag. The network callback stops the loading animation on
 * both the error path and the response path, so each startAnimation is paired with a
 * stopAnimation.
 */
package com.belrivel.business.isbusiness.busactivity;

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

import com.belrivel.business.R;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.bean.BLoginBean;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.ui.activity.ForgetActivity;
import com.belrivel.business.ui.activity.LoginPasswordActivity;
import com.belrivel.business.ui.base.BaseActivity;
import com.belrivel.business.utils.GsonUtil;
import com.belrivel.business.utils.MD5Util;
import com.belrivel.business.utils.PrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

public class BLoginPasswordActivity extends BaseActivity {

    @BindView(R.id.civ_item_head)
    CircleImageView civItemHead;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_passwrod_login)
    TextView btPasswrodLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_js_login)
    TextView tvJsLogin;
    /**
     * Used only to prefill the inputs at start; getDataFromWeb shadows both names with its own
     * parameters and local.
     */
    private String phoneNum;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b_login_password);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        upColorWhite = true;
        setTranslucentStatus();

        phoneNum = PrefUtils.getString(context, Contacts.BLOGINPHONE, "");
        // After a successful login this reads the empty string written there, so the password box
        // starts blank.
        password = PrefUtils.getString(context, Contacts.BPASSWORD, "");
        etPhone.setText(phoneNum);
        etPassword.setText(password);
    }

    @OnClick({R.id.tv_forget_password, R.id.bt_passwrod_login, R.id.tv_js_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetActivity.class).putExtra("role","b"));
                break;
            case R.id.bt_passwrod_login:
                try {
                    // Input is trimmed but not checked, so empty fields are sent as they are. Any
                    // exception thrown while starting the request is printed and swallowed, and
                    // the screen stays as it is.
                    getDataFromWeb(etPhone.getText().toString().trim(), etPassword.getText().toString().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_js_login:
                // The flag is written before LoginPasswordActivity starts, and finish removes this
                // screen so Back does not return to it.
                PrefUtils.putString(context, Contacts.LOGINSWITCH, "1");
                startActivity(new Intent(this, LoginPasswordActivity.class));
                finish();
                break;
        }
    }


    public void getDataFromWeb(final String phoneNum, final String pw) {
        startAnimation();
        // Only a digest is sent: the MD5 of the MD5 of the trimmed input, with an empty second
        // argument each time.
        String password = MD5Util.MD5Encode(MD5Util.MD5Encode(pw, ""), "");
        OkHttpUtils.post().url(Usionconfig.URL_SERVER + Usionconfig.URL_AUTH_LOGIN)
                .addParams("username", phoneNum)
                .addParams("password", password)
                .addParams("type", "2")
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
                        Log.i("商家登录:", "URL_URL_AUTH_LOGIN+onResponse: " + response);

                        // A null parse result is treated the same as a network failure and shows
                        // the same toast.
                        BLoginBean bLoginBean = GsonUtil.jsonToClass(response, BLoginBean.class);

                        if (bLoginBean == null) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only code 200 counts as success; any other code shows the message
                        // returned by the server.
                        if (200 == bLoginBean.code) {

                            // The numeric id becomes a string by concatenation, is kept in the
                            // static for other screens, and is also saved under BUS_ID so it
                            // outlasts a restart.
                            Contacts.businessId = bLoginBean.data.business_id + "";
                            Contacts.businessState = bLoginBean.data.business_state;
                            // The phone number is saved so the next start prefills it.
                            PrefUtils.putString(context, Contacts.BLOGINPHONE, phoneNum);
                            // The password itself is not kept: the field is empty on the next start.
                            PrefUtils.putString(context, Contacts.BPASSWORD, "");
                            PrefUtils.putString(context, Contacts.BUS_ID, Contacts.businessId);
                            startActivity(new Intent(context, BMainActivity.class));
                            // Finishing here keeps Back on the main screen from returning to
                            // login.
                            finish();
                        } else {
                            Toast.makeText(context, bLoginBean.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
