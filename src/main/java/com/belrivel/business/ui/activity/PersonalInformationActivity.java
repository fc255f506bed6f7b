/*
 * Screen that shows the technician's name and an editable self-introduction. onCreate binds the
 * views and loads the index data for Contacts.technicianId, filling the name label and the intro
 * field from bean.data. The save button posts the trimmed intro to the update-detail endpoint and
 * closes the screen on code 200. Both requests show the loading indicator and hide it in either
 * callback; a reply that parses to null gives the fixed network-error toast, and any other code
 * shows the server's message.
 */
package com.belrivel.business.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.business.R;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.bean.HomeFirstBean;
import com.belrivel.business.bean.SuccessBean;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.ui.base.BaseActivity;
import com.belrivel.business.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 个人信息：显示姓名，修改并保存自我介绍。
 */
public class PersonalInformationActivity extends BaseActivity {

    @BindView(R.id.tv_true_name)
    TextView tvTrueName;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.bt_save_info)
    Button btSaveInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        ButterKnife.bind(this);
        initTitle("", "个人信息");
        // Must follow ButterKnife.bind, since the reply writes into tvTrueName and etIntro.
        getDataFromWeb();
    }

    private void getDataFromWeb() {
        startAnimation();
        // Only data.truename and data.intro of the index reply are used on this screen.
        OkHttpUtils.post().url(Usionconfig.URL_SERVER + Usionconfig.URL_INDEX_INDEX)
                .addParams("technician_id", Contacts.technicianId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopAnimation();
            }

            @Override
            public void onResponse(String response, int id) {
                stopAnimation();
                Log.i("个人信息:", "URL_INDEX_INDEX+onResponse: " + response);
                HomeFirstBean bean = GsonUtil.jsonToClass(response, HomeFirstBean.class);
                if (bean == null) {
                    Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                } else if (200 == bean.code) {
                    // Runs only for code 200, and bean.data is read without a null check, so a
                    // successful reply has to carry a data object.
                    tvTrueName.setText(bean.data.truename);
                    // Prefilling the field means saving without edits sends the same intro back.
                    etIntro.setText(bean.data.intro);
                } else {
                    Toast.makeText(context, bean.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick(R.id.bt_save_info)
    public void onViewClicked() {
        startAnimation();
        // Only intro is sent along with the id; the name shown on this screen is never posted from
        // here.
        OkHttpUtils.post().url(Usionconfig.URL_SERVER + Usionconfig.URL_INDEX_UPDATE_DETAIL)
                .addParams("technician_id", Contacts.technicianId)
                .addParams("intro", etIntro.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopAnimation();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopAnimation();
                        Log.i("个人信息:", "URL_INDEX_UPDATE_DETAIL+onResponse: " + response);
                        SuccessBean successBean = GsonUtil.jsonToClass(response, SuccessBean.class);
                        if (successBean == null) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (200 == successBean.code) {
                            Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                            // Closing on success means the next visit reloads the saved intro from
                            // the server.
                            finish();
                        } else {
                            Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
