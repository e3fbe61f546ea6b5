/*
 * Plain JUnit checks of the static validators and formatters, run without an Android environment:
 * phone number, password, payment PIN, name, ID card number, MD5 digest and date formats.
 */
package com.i1515.ywtx_yiwushi.utils;

import org.junit.Test;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class UtilsRulesTest {

    @Test
    public void phonePasswordCodeAndNameChecks() {
        assertTrue(PhoneNumUtils.isMobileNO("13800138000"));
        assertFalse(PhoneNumUtils.isMobileNO("12800138000"));
        assertFalse(PhoneNumUtils.isMobileNO("1380013800"));
        assertTrue(PhoneNumUtils.isPswNO("abc#123"));
        assertFalse(PhoneNumUtils.isPswNO("abc12"));
        assertFalse(PhoneNumUtils.isPswNO("abc 123"));
        assertTrue(PhoneNumUtils.isZhifuPSW("012345"));
        assertFalse(PhoneNumUtils.isZhifuPSW("12345a"));
        assertTrue(PhoneNumUtils.isName("易物_师1"));
        assertFalse(PhoneNumUtils.isName("易"));
        assertFalse(PhoneNumUtils.isName("易物 师"));
    }

    @Test
    public void idCardValidation() throws Exception {
        // A valid number yields an empty string and an invalid one yields a non-empty message;
        // both the 18-character form and the 15-character form pass.
        assertEquals("", IDCardValidate.iDCardValidate("11010519491231002X"));
        assertEquals("", IDCardValidate.iDCardValidate("110105491231002"));
        // Each rejected input changes one part of the valid number: its last character, the month,
        // the leading region digits, or the length.
        assertNotEquals("", IDCardValidate.iDCardValidate("110105194912310021"));
        assertNotEquals("", IDCardValidate.iDCardValidate("110105194913310021"));
        assertNotEquals("", IDCardValidate.iDCardValidate("990105194912310021"));
        assertNotEquals("", IDCardValidate.iDCardValidate("11010519491231"));
    }

    @Test
    public void md5AndDateFormats() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Util.MD5("123456"));
        // Fixes the JVM default zone and does not restore it. 1500000000000 ms is 02:40 UTC on
        // 2017-07-14, which is 10:40 at GMT+8.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        long ms = 1500000000000L;
        assertEquals("2017-07-14 10:40", DateFormatUtil.transForDates_01(ms));
        assertEquals("2017-07-14 10:40:00", DateFormatUtil.transForDates_02(ms));
        assertEquals("07-14 10:40", DateFormatUtil.transForDates_04(ms));
        assertEquals("2017-07-14", DateFormatUtil.transForDate5(ms));
    }
}
