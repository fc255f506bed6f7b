package com.belrivel.business.utils;

import android.widget.Toast;

import com.belrivel.business.application.GlobalLication;

/**
 * Short toast on the application context, for callers that have no Context at hand.
 */
public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(GlobalLication.context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
