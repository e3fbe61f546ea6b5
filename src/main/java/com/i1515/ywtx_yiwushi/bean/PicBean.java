/*
 * Maps a response whose content carries a single URL string, read through getContent().getUrl().
 */
package com.i1515.ywtx_yiwushi.bean;

public class PicBean extends IsCommitSucceed {
    private ContentBean content;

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
