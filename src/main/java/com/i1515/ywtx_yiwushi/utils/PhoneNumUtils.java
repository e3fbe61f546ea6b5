/*
 * Regex validators for input fields; each returns false for null. Mobile numbers need 1 and then 3
 * to 9 as the first two of eleven digits. Passwords allow 6 to 20 printable ASCII characters,
 * excluding the space.
 */
package com.i1515.ywtx_yiwushi.utils;

public class PhoneNumUtils {
    //11位手机号，1开头
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && mobiles.matches("^1[3-9]\\d{9}$");
    }

    //6-20位数字、字母和符号
    public static boolean isPswNO(String psw) {
        return psw != null && psw.matches("^[\\x21-\\x7e]{6,20}$");
    }

    //6位数字验证码
    public static boolean isZhifuPSW(String psw) {
        return psw != null && psw.matches("^\\d{6}$");
    }

    //2-20位汉字、字母、数字或下划线
    public static boolean isName(String name) {
        return name != null && name.matches("^[\u4e00-\u9fa5_a-zA-Z0-9]{2,20}$");
    }
}
