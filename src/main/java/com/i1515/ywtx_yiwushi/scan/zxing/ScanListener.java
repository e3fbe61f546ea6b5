/*
 * Callback contract for a scan: one method receives the decoded ZXing result together with a
 * Bundle of extras, and the other receives any failure.
 */
package com.i1515.ywtx_yiwushi.scan.zxing;

import android.os.Bundle;

import com.google.zxing.Result;

public interface ScanListener {
    void scanResult(Result rawResult, Bundle bundle);

    void scanError(Exception e);
}
