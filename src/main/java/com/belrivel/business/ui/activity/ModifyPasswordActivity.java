/*
 * Lets the user set a new password. onCreate reads the title and role extras, and the change
 * button sends the password from the two fields as a JSON POST. A role of "b" picks the business
 * endpoint with business_id. Any other role, including a missing extra, picks the technician
 * endpoint with technician_id. On code 200 it shows the server message and finishes, otherwise it
 * shows the message and stays open.
 */
package com.belrivel.business.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belrivel.business.R;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.application.GlobalLication;
import com.belrivel.business.bean.SuccessBean;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.ui.base.BaseActivity;
import com.belrivel.business.utils.GsonUtil;
import com.belrivel.business.view.MyPassWord;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.et_password)
    MyPassWord etPassword;
    @BindView(R.id.et_password_next)
    MyPassWord etPasswordNext;
    @BindView(R.id.bt_change)
    TextView btChange;
    private String role;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        // May be null when the extra is absent, and setPassWord treats null like any role other
        // than "b".
        role = getIntent().getStringExtra("role");
        initTitle("",title);
    }


    @OnClick(R.id.bt_change)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_change:
                try {
                    // Any exception from reading the fields or building the request is only
                    // printed, and the screen stays open with no toast.
                    setPassWord(etPasswordNext.getTextString(etPassword));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void setPassWord(String password) {

        // Each startAnimation is matched by a stopAnimation in both the error and the response
        // callback.
        startAnimation();
        Map<String, String> map = new HashMap<>();
        String url;
        // Calling equals on the literal keeps the check null-safe for a missing role.
        if ("b".equals(role)) {
            url = Usionconfig.URL_SERVER + Usionconfig.URL_BUSINESS_MY_UPDATE_DETAIL;
            map.put("business_id", Contacts.businessId);
        } else {
            url = Usionconfig.URL_SERVER + Usionconfig.URL_INDEX_UPDATE_DETAIL;
            map.put("technician_id", Contacts.technicianId);
        }
        map.put("password", password);

        // The map goes out as one JSON object such as {"technician_id":"...","password":"..."}
        // with a UTF-8 JSON content type.
        OkHttpUtils.postString().url(url)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures only stop the animation, with no message to the user.
                        stopAnimation();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopAnimation();
                        Log.i("修改密码:", "URL_TECHNICIAN_SET_PASSWORD+onResponse: " + response);
                        // A null result means the body could not be parsed, and it is reported as
                        // a network problem.
                        SuccessBean successBean = GsonUtil.jsonToClass(response, SuccessBean.class);
                        if (successBean == null) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                        } else {
                            if (200 == successBean.code) {
                                // Uses GlobalLication.context instead of the activity because the
                                // activity finishes right after the toast.
                                Toast.makeText(GlobalLication.context, successBean.message, Toast.LENGTH_LONG).show();

                                finish();
                            } else {
                                Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

    }

}
