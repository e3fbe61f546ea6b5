package com.i1515.ywtx_yiwushi.bean;

import java.util.List;

public class UnitBean {
    private String code;
    private String msg;
    private List<ContentBean> content;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String name;
        private String unitId;

        public String getName() {
            return name;
        }

        public String getUnitId() {
            return unitId;
        }
    }
}
