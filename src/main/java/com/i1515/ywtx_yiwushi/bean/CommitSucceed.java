package com.i1515.ywtx_yiwushi.bean;

public class CommitSucceed {
    private String code;
    private String msg;
    private String content;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getContent() {
        return content;
    }
}
