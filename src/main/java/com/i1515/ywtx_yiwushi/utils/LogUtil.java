/*
 * Logs at info level, writing the text null for a null message.
 */
package com.i1515.ywtx_yiwushi.utils;

import android.util.Log;

public class LogUtil {
    public static void Logi(String tag, String msg) {
        Log.i(tag, msg == null ? "null" : msg);
    }
}
