package com.i1515.ywtx_yiwushi.bean;

public class IsSucceed {
    private String code;
    private String msg;
    private int content;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getContent() {
        return content;
    }
}
