/*
 * Validates an ID card number in stages and returns the message of the first failing stage, or an
 * empty string when all pass. 15-digit numbers are widened to 17 digits so both lengths share the
 * digit, birth date and area checks. Only 18-digit numbers also have their last character checked
 * against a weighted checksum.
 */
package com.i1515.ywtx_yiwushi.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 身份证号校验，有效时返回""，否则返回错误信息
 */
public class IDCardValidate {
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODE = "10X98765432";
    private static final List<String> AREA = Arrays.asList("11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52",
            "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91");

    public static String iDCardValidate(String idStr) throws ParseException {
        if (idStr.length() != 15 && idStr.length() != 18) {
            return "身份证号码长度应该为15位或18位";
        }
        // For 15 digits, "19" is inserted after the sixth character, so birth digits 491231 become
        // 19491231.
        String ai = idStr.length() == 18 ? idStr.substring(0, 17) : idStr.substring(0, 6) + "19" + idStr.substring(6);
        if (!ai.matches("\\d{17}")) {
            return "身份证15位号码都应为数字，18位号码除最后一位外都应为数字";
        }
        String birth = ai.substring(6, 14);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects dates such as 19990230 instead of rolling them into March.
        sdf.setLenient(false);
        Date date;
        try {
            date = sdf.parse(birth);
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        Calendar min = Calendar.getInstance();
        min.add(Calendar.YEAR, -150);
        if (date.after(new Date()) || date.before(min.getTime())) {
            return "身份证生日不在有效范围";
        }
        if (!AREA.contains(ai.substring(0, 2))) {
            return "身份证地区编码错误";
        }
        if (idStr.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (ai.charAt(i) - '0') * WEIGHT[i];
            }
            // The weighted digit sum mod 11 indexes the check-code table; a lowercase x is
            // accepted.
            if (Character.toUpperCase(idStr.charAt(17)) != CHECK_CODE.charAt(sum % 11)) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "";
    }
}
