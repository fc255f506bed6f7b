/*
 * Holds one Activity and inflates layouts on demand with that Activity's LayoutInflater.
 */
package com.belrivel.business.utils;

import android.app.Activity;
import android.view.View;

/**
 * Inflates row views for EAdapter subclasses.
 */
public class UIUtil {
    private Activity activity;

    public UIUtil(Activity activity) {
        this.activity = activity;
    }

    public View loadView(int layoutId) {
        // Because the parent is null, the root's layout_width and layout_height attributes are not
        // applied, and the row receives its layout params from the parent it is later added to.
        return activity.getLayoutInflater().inflate(layoutId, null);
    }
}
