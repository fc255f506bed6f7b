/*
 * A presenter for the home screen that is shared across HomeFragment instances. It drives AMap
 * location and two server posts. location configures a high-accuracy client with this object as
 * listener; each successful fix updates GlobalLication.LOCATION and posts longitude, latitude and
 * address with the technician id. getDataFromWeb starts the fragment's animation, posts the
 * technician id to the index endpoint and passes the raw response to processData. Every request
 * callback stops the animation, whether it succeeds or fails. Callers go through instance() so
 * that homeFragment and context point at the current fragment.
 */
package com.belrivel.business.presenter.fragment;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.application.GlobalLication;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.ui.fragment.HomeFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class HomeFragmentPresenter implements AMapLocationListener {
    private static final String TAG = "HomeFragmentPresenter";
    /**
     * Static, so it outlives a single fragment; it keeps whichever fragment was passed last.
     */
    private static HomeFragmentPresenter instance;
    /**
     * Created on the first location call with that fragment's context and reused by every later
     * call.
     */
    public AMapLocationClient mLocationClient;
    HomeFragment homeFragment;
    Context context;
    /**
     * The presenter is created once. Each call hands it the HomeFragment passed, so a recreated
     * fragment gets the callbacks and data.
     */
    public static final HomeFragmentPresenter instance(HomeFragment homeFragment) {
        if (instance == null) {
            instance = new HomeFragmentPresenter(homeFragment);
        }
        instance.homeFragment = homeFragment;
        instance.context = homeFragment.context;
        return instance;
    }

    public HomeFragmentPresenter(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
        // Context is taken from homeFragment, so homeFragment must already have its context set.
        this.context= homeFragment.context;
    }
    /**
     * With once true the client reports a single fix; with false it keeps reporting at the
     * 10-second interval set below.
     */
    public void location(boolean once) {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(homeFragment.context);
        }
        AMapLocationClientOption mLocationOption;
        // A new option object on each call, so settings from an earlier call do not carry over.
        mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置发送定位请求的时间间隔
        mLocationOption.setInterval(1000 * 10);
        //是否只定位一次
        mLocationOption.setOnceLocation(once);

        // The options must be applied before startLocation for the mode, interval and once flag to
        // take effect.
        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Coordinates are kept as strings for the form post, for example "" + 120.5 gives "120.5".
     */
    private String longitude;
    private String latitude;
    private String address;

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means a valid fix; any other code is dropped, so no update is posted
            // for it.
            if (amapLocation.getErrorCode() == 0) {
                // LatLonPoint takes latitude first, the reverse of the lng, lat order used in the
                // post.
                GlobalLication.LOCATION = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                longitude=""+amapLocation.getLongitude();
                latitude=""+amapLocation.getLatitude();
                address = amapLocation.getAddress();
                Log.i(TAG, "onLocationChanged: +onResponse"+longitude+"----"+latitude+":"+address);
                updataLocation(longitude,latitude,address);
            }
        }
    }

    /**
     * Both callbacks stop the fragment's animation even though this request does not start it; the
     * response is only logged.
     */
    private void updataLocation(String lng,String lat, String address) {
        OkHttpUtils.post().url(Usionconfig.URL_SERVER + Usionconfig.URL_INDEX_UPDATE_DETAIL)
                .addParams("technician_id", Contacts.technicianId)
                .addParams("lng",lng)
                .addParams("lat", lat)
                .addParams("trigger_address",address)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                homeFragment.stopAnimation();
            }

            @Override
            public void onResponse(String response, int id) {
                homeFragment.stopAnimation();
                Log.i("首页:", "URL_INDEX_INDEX+onResponse: " + response);

            }
        });
    }

    //首页：获取数据
    public void getDataFromWeb() {
        // The animation started here is stopped in both onError and onResponse.
        homeFragment.startAnimation();
        OkHttpUtils.post().url(Usionconfig.URL_SERVER + Usionconfig.URL_INDEX_INDEX)
                .addParams("technician_id", Contacts.technicianId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                homeFragment.stopAnimation();
                Toast.makeText(context, "请检查网络，稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                homeFragment.stopAnimation();
                Log.i("首页:", "URL_INDEX_INDEX+onResponse: " + response);
                // Parsing is left to the fragment, which receives the raw response string.
                homeFragment.processData(response);
            }
        });
    }
}
