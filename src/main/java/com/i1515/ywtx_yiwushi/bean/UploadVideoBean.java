package com.i1515.ywtx_yiwushi.bean;

public class UploadVideoBean {
    private String code;
    private String msg;
    private String imgUrl;
    private String videoUrl;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
