/*
 * Shared keys and values for starting a scan. REQUEST_SCAN_TYPE carries why the scan was started
 * and REQUEST_SCAN_MODE which code kinds to read; the all-mode value 0x300 equals the bitwise OR
 * of the barcode and QR-code values.
 */
package com.i1515.ywtx_yiwushi.scan.zxing.utils;

public interface Constant {
    public static final String REQUEST_SCAN_TYPE="type";
    /*
        * 普通扫一扫调用类型
        */
    public static final int REQUEST_SCAN_TYPE_COMMON = 0x00;
    /*
        * 注册调用扫码类型
        */
    public static final int REQUEST_SCAN_TYPE_REGIST = 0x01;
    public static final String REQUEST_SCAN_MODE="ScanMode";
    /*
        * 只扫描条形码
        */
    public static final int REQUEST_SCAN_MODE_BARCODE_MODE = 0x100;
    /*
        * 只扫描二维码
        */
    public static final int REQUEST_SCAN_MODE_QRCODE_MODE = 0x200;
    /*
        * 二维码/条形码都扫
        */
    public static final int REQUEST_SCAN_MODE_ALL_MODE = 0x300;
}
