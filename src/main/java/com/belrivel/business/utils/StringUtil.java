package com.belrivel.business.utils;

import android.widget.EditText;

import java.util.Locale;

/**
 * Small text helpers: trimmed field text, prices with two decimals.
 */
public class StringUtil {

    public static String getEditString(EditText et) {
        return et.getText().toString().trim();
    }

    public static String doubleFormat(double d) {
        return String.format(Locale.US, "%.2f", d);
    }
}
