/*
 * Throttles clicks app-wide with one shared timestamp. A true result records the current time, and
 * any call within 1000 ms of it returns false; the very first call returns true.
 */
package com.i1515.ywtx_yiwushi.utils;

/**
 * 防止重复点击：距上次有效点击超过1秒时返回true
 */
public class DouClickUtils {
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
