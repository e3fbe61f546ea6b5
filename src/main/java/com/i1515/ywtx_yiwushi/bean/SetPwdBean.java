/*
 * Holds only a code and a message string. It does not extend IsCommitSucceed and declares these
 * two fields itself.
 */
package com.i1515.ywtx_yiwushi.bean;

public class SetPwdBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
