/*
 * Formats millisecond timestamps with fixed patterns in the device's default time zone and locale.
 * Each call builds its own SimpleDateFormat, so no formatter is shared between calls or threads.
 */
package com.i1515.ywtx_yiwushi.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 毫秒时间戳转日期文字
 */
public class DateFormatUtil {

    private static String format(String pattern, long ms) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    //列表时间
    public static String transForDates_01(long ms) {
        return format("yyyy-MM-dd HH:mm", ms);
    }

    //详情时间
    public static String transForDates_02(long ms) {
        return format("yyyy-MM-dd HH:mm:ss", ms);
    }

    //系统消息时间
    public static String transForDates_04(long ms) {
        return format("MM-dd HH:mm", ms);
    }

    //会员日期
    public static String transForDates_05(long ms) {
        return format("yyyy-MM-dd", ms);
    }

    /**
     * Produces the same output as transForDates_05.
     */
    public static String transForDate5(long ms) {
        return format("yyyy-MM-dd", ms);
    }
}
