/*
 * Response whose content is an int, which reads 0 if never set.
 */
package com.i1515.ywtx_yiwushi.bean;

public class IsSucceed extends IsCommitSucceed {
    private int content;

    public int getContent() {
        return content;
    }
}
