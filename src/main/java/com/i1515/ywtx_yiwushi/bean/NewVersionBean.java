/*
 * Version-check response with its own code field and no msg; content gives number, isShow, url,
 * isForce and a list of info Strings.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.util.List;

public class NewVersionBean {
    private String code;
    private ContentBean content;

    public String getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String number;
        /**
         * isShow and isForce are Strings rather than booleans, so checks compare text.
         */
        private String isShow;
        private String url;
        private List<String> info;
        private String isForce;

        public String getNumber() {
            return number;
        }

        public String getIsShow() {
            return isShow;
        }

        public String getUrl() {
            return url;
        }

        public List<String> getInfo() {
            return info;
        }

        public String getIsForce() {
            return isForce;
        }
    }
}
