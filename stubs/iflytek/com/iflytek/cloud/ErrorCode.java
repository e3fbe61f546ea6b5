// Stand-in for iFlytek's ErrorCode: result codes of the speech calls.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int ERROR_NO_SERVICE = 1;
}
