/*
 * Lets the technician pick a service start or end time of day and saves it to the server. A tap on
 * either row records in request which time is being edited, then opens the one shared picker with
 * that row's TextView. The picker's callback writes the HH:mm text into that view and posts it.
 * requestWeb reads request while building the JSON body and again when the response arrives, and
 * on code 200 it copies the value into the static Contacts fields that onCreate uses to pre-fill
 * the rows next time.
 */
package com.belrivel.business.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.Gson;
import com.belrivel.business.R;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.bean.SuccessBean;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.ui.base.BaseActivity;
import com.belrivel.business.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class ServiceTimeActivity extends BaseActivity {


    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    /**
     * 开始时间
     */
    public static final int START_TIME = 1;
    /**
     * 结束时间
     */
    public static final int END_TIME = 2;
    /**
     * 请求 0则为不请求网络 1开始时间 2 结束时间
     */
    int request = 0;

    /**
     * Built once in initTimePicker and reused for both rows; onViewClicked assumes it is non-null,
     * which holds because onCreate builds it before any click can arrive.
     */
    private TimePickerView pvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_time);
        ButterKnife.bind(this);
        initTitle("", "服务时间设置");
        // A null or empty stored value leaves the layout's default text in place.
        if (!TextUtils.isEmpty(Contacts.serverBeginTime)) {
            tvStartTime.setText(Contacts.serverBeginTime);
        }
        if (!TextUtils.isEmpty(Contacts.serverEndTime)) {
            tvEndTime.setText(Contacts.serverEndTime);
        }
        initTimePicker();
    }

    @OnClick({R.id.rl_start_time, R.id.rl_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_start_time:
                request = START_TIME;
                // The view passed here comes back as v in onTimeSelect, which is how the single
                // picker knows which TextView to fill.
                pvTime.show(tvStartTime, false);
                break;
            case R.id.rl_end_time:
                request = END_TIME;
                pvTime.show(tvEndTime, false);

                break;
        }
    }

    private void initTimePicker() {
        //当前时间
        Date date = new Date(System.currentTimeMillis());
        // The pattern's trailing space appears in the formatted text, and Double.parseDouble
        // ignores surrounding whitespace, so a month of "07 " becomes 7.
        int year = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
        int month = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        int day = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(date));

        // Left at the current moment, so the wheels open on the current hour and minute.
        Calendar selectedDate = Calendar.getInstance();


        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, hence month - 1; together with startDate this bounds the
        // picker from the start of 1900 through today.
        endDate.set(year, month - 1, day);
        //时间选择器

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            // setType below enables only indexes 3 and 4, the hour and minute wheels, so only the
            // time of day is chosen.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView) v).setText(getTime(date));
                // The label and the request get the same HH:mm string, so the row shows the sent
                // value before the server answers.
                requestWeb(getTime(date));
            }
        }).setType(new boolean[]{false, false, false, true, true, false}).setLabel("", "", "", "时", "分", "")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(true)
                .setTitleText("")
                .setSubmitColor(getResources().getColor(R.color.titile_purple))
                .setCancelColor(getResources().getColor(R.color.gray66))
                .setDividerType(WheelView.DividerType.FILL)
                .setDividerColor(getResources().getColor(R.color.titile_purple))
                .setTextColorCenter(getResources().getColor(R.color.black2c))
                .setTitleBgColor(Color.WHITE)
                .setTextColorOut(Color.GRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, -10, -10, 0)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    private String getTime(Date date) {
        // A new formatter on each call; HH is the 24-hour clock, so 9:05 pm becomes 21:05.
        return new SimpleDateFormat("HH:mm").format(date);
    }

    /**
     * The body holds technician_id plus the one time key that matches request.
     */
    private void requestWeb(String time) {
        startAnimation();
        Map<String, String> map = new HashMap<>();
        map.put("technician_id", Contacts.technicianId);
        if (request == START_TIME) {
            map.put("server_begin_time", time);
        }
        if (request == END_TIME) {
            map.put("server_end_time", time);
        }
        // Posted as a JSON string body, not as form fields.
        OkHttpUtils.postString().url(Usionconfig.URL_SERVER + Usionconfig.URL_INDEX_UPDATE_DETAIL)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the loading animation stops and a toast says so; the
                        // TextView keeps the picked time.
                        stopAnimation();
                        Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopAnimation();
                        Log.i("更新数据:", "URL_INDEX_UPDATE_DETAIL+onResponse: " + response);
                        // A null result from jsonToClass is treated the same as a network failure.
                        SuccessBean successBean = GsonUtil.jsonToClass(response, SuccessBean.class);
                        if (null == successBean) {
                            Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
                        } else {
                            // Only code 200 updates the cached Contacts value; any other code just
                            // shows the server's message while the row keeps the unsaved time.
                            if (200 == successBean.code) {
                                if (request == START_TIME) {
                                    Contacts.serverBeginTime = time;
                                }
                                if (request == END_TIME) {
                                    Contacts.serverEndTime = time;
                                }
                                Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, successBean.message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }
}
