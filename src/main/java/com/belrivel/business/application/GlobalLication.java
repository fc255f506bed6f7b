package com.belrivel.business.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: app-wide context, last location fix, and the list of open screens
 * (fed by BaseActivity) so that exit() can close them all.
 */
public class GlobalLication extends Application {

    public static Context context;
    /** Last good AMap fix (written by HomeFragmentPresenter). */
    public static LatLonPoint LOCATION;

    private static GlobalLication instance;
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }

    public static GlobalLication getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open screen; the process keeps running. */
    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
