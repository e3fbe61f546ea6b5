package com.i1515.ywtx_yiwushi.bean;

public class PicBean {
    private String code;
    private String msg;
    private ContentBean content;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
