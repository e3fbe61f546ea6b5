/*
 * Holds a single shared string constant for the first-login state.
 */
package com.i1515.ywtx_yiwushi.utils;

public class ConstantUtil {
    /**
     * 用户第一次登录状态为""
     */
    public static final String isfristlogin = "";
}
