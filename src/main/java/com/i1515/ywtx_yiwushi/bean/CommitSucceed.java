/*
 * Response whose content is a single String, next to the inherited code and msg.
 */
package com.i1515.ywtx_yiwushi.bean;

public class CommitSucceed extends IsCommitSucceed {
    private String content;

    public String getContent() {
        return content;
    }
}
