/*
 * Paged list under ligicList, each entry with an item url and name, mailName, mailNo, type,
 * logicNum and a long creatTime.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.util.ArrayList;
import java.util.List;

public class LogisticsItemsBean extends IsCommitSucceed {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * Both ints default to 0 if never set.
         */
        private int currentPage;
        private int totalPage;
        /**
         * Declared as ArrayList rather than List, so the field and its getter expose the concrete
         * type.
         */
        private ArrayList<LigicListBean> ligicList;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public ArrayList<LigicListBean> getLigicList() {
            return ligicList;
        }

        public static class LigicListBean {
            private String itemUrl;
            private String itemName;
            private String mailName;
            private String mailNo;
            /**
             * A long that reads 0 if never set.
             */
            private long creatTime;
            private String type;
            private String logicNum;

            public String getItemUrl() {
                return itemUrl;
            }

            public String getItemName() {
                return itemName;
            }

            public String getMailName() {
                return mailName;
            }

            public String getMailNo() {
                return mailNo;
            }

            public long getCreatTime() {
                return creatTime;
            }

            public String getType() {
                return type;
            }

            public String getLogicNum() {
                return logicNum;
            }
        }
    }
}
