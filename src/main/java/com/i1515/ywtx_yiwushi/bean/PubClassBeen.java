/*
 * Maps a list of categories, each with a name, a category id and a checked flag.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.io.Serializable;
import java.util.List;

public class PubClassBeen extends IsCommitSucceed {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Implementing Serializable lets entries be placed in an Intent or Bundle extra as they are.
     */
    public static class ContentBean implements Serializable {
        private String name;
        private String categoryId;
        private boolean checked;

        /**
         * A public constructor lets code build entries locally as well as receive them from parsed
         * data. The checked value is stored but has no getter here.
         */
        public ContentBean(String name, String categoryId, boolean checked) {
            this.name = name;
            this.categoryId = categoryId;
            this.checked = checked;
        }

        public String getName() {
            return name;
        }

        public String getCategoryId() {
            return categoryId;
        }
    }
}
