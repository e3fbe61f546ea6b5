/*
 * Shares one Gson instance across the app and wraps its class-based fromJson.
 */
package com.i1515.ywtx_yiwushi.utils;

import com.solidfire.gson.Gson;

public class GsonUtil {
    private static Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
