/*
 * Formats a decimal string to exactly two places by truncating toward zero, for example "3.456" to
 * "3.45", "-1.239" to "-1.23" and "5" to "5.00". An empty input returns an empty result.
 */
package com.i1515.ywtx_yiwushi.utils;

import java.math.BigDecimal;

/**
 * Describe:统一处理显示给用户的数字类型，保留两位小数（不足补0，多余截去）
 */

public class GetDoubleNum {
    public static String get2PointNum(String priceOld){
        int aa=2;
        String priceNew = "";
        if(priceOld.length()>0){
            // A non-numeric string makes this constructor throw NumberFormatException.
            BigDecimal bigDecimal1 = new BigDecimal(priceOld);
            BigDecimal bigDecimal2 = bigDecimal1.setScale(aa, BigDecimal.ROUND_DOWN);
            priceNew = bigDecimal2+"";
        }

        return priceNew;
    }
}
