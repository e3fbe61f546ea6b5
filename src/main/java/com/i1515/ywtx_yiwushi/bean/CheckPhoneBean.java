/*
 * Response whose content pairs an oppId with a phone String, next to the inherited code and msg.
 */
package com.i1515.ywtx_yiwushi.bean;

public class CheckPhoneBean extends IsCommitSucceed {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String oppId;
        private String phone;

        public String getOppId() {
            return oppId;
        }

        public String getPhone() {
            return phone;
        }
    }
}
