package com.belrivel.business.utils;

import com.google.gson.Gson;

/**
 * Parses a server reply into a bean. A reply that is not that JSON (or empty/null) gives null,
 * which every caller shows as "请检查网络，稍后再试".
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T jsonToClass(String json, Class<T> c) {
        try {
            return gson.fromJson(json, c);
        } catch (Exception e) {
            return null;
        }
    }
}
