/*
 * Wraps SharedPreferences access over two private files: "barter" (held in cacheName) for booleans
 * and most strings, and "yiwushipublish" for putSaveString and getSaveString only, so those keys
 * never collide with the others. Each call looks the file up again from the given context. Writes
 * use apply, so they persist asynchronously while a read right after already sees the new value.
 */
package com.i1515.ywtx_yiwushi.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *SharedPreferences封装
 */
public class PrefUtils {

    private static String cacheName="barter";

    /**
     * 获取boolean类型sp值
     *
     * @param context 上下文
     * @param key key
     * @param mDefault 默认值
     * @return sp值
     */
    public static boolean getBoolean(Context context, String key, boolean mDefault){
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sp = context.getSharedPreferences(cacheName, 0);
        return sp.getBoolean(key, mDefault);
    }

    /**
     * 存入boolean
     *
     * @param context 上下文
     * @param key key
     * @param mDefault 值
     */
    public static void putBoolean(Context context, String key, boolean mDefault){
        SharedPreferences sp = context.getSharedPreferences(cacheName, 0);
        sp.edit().putBoolean(key, mDefault).apply();
    }
    /**
     * 存入文件
     */
    public static void putString(Context context, String key, String values){
        SharedPreferences sp = context.getSharedPreferences(cacheName, 0);
        sp.edit().putString(key, values).apply();
    }
    /**
     * 取出文件
     */
    public static String getString(Context context, String key){
        SharedPreferences sp = context.getSharedPreferences(cacheName, 0);
        // A missing key reads as an empty string, so callers cannot tell it apart from a stored
        // empty value.
        return sp.getString(key, "");
    }
    /**
     * 存入文件
     */
    public static void putSaveString(Context context, String key, String values){
        SharedPreferences sp = context.getSharedPreferences("yiwushipublish", 0);
        sp.edit().putString(key, values).apply();
    }
    /**
     * 取出文件
     */
    public static String getSaveString(Context context, String key){
        SharedPreferences sp = context.getSharedPreferences("yiwushipublish", 0);
        return sp.getString(key, "");
    }
    /**
     * 取出文件
     */
    public static String getStringSave(Context context, String key,String value){
        // Same file as getString, but the caller chooses the value returned for a missing key.
        SharedPreferences sp = context.getSharedPreferences(cacheName, 0);
        return sp.getString(key, value);
    }
}
