/*
 * Base response carrying code and msg; subclasses each add their own content field, and its type
 * differs from one subclass to another.
 */
package com.i1515.ywtx_yiwushi.bean;

public class IsCommitSucceed {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
