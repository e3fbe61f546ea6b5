/*
 * Response holding a list of id and name pairs in content, on top of the code and msg inherited
 * from IsCommitSucceed.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.util.List;

public class AddressDataBeen extends IsCommitSucceed {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
