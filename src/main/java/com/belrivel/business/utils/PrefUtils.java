package com.belrivel.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's SharedPreferences ("config"). Writes use commit(), because the
 * splash reads them back on another thread right after.
 */
public class PrefUtils {
    private static final String NAME = "config";

    private static SharedPreferences getPref(Context ctx) {
        return ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context ctx, String key, String defValue) {
        return getPref(ctx).getString(key, defValue);
    }

    public static void putString(Context ctx, String key, String value) {
        getPref(ctx).edit().putString(key, value).commit();
    }
}
