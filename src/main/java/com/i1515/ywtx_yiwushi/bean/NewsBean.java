/*
 * Paged news list: content gives isNoReadCount and totalPage as ints, plus newsList, whose entries
 * hold text fields, an isRead String and a long createTime.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.util.List;

public class NewsBean extends IsCommitSucceed {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * Both ints read 0 if never set.
         */
        private int isNoReadCount;
        private int totalPage;
        private List<NewsListBean> newsList;

        public int getIsNoReadCount() {
            return isNoReadCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public static class NewsListBean {
            private String id;
            private String title;
            private String description;
            private long createTime;
            /**
             * isRead is a String flag, so checks compare text.
             */
            private String isRead;
            private String type;
            /**
             * A String on each entry, separate from the outer response's content field, which
             * holds ContentBean.
             */
            private String content;
            private String phontoUrl;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getIsRead() {
                return isRead;
            }

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getPhontoUrl() {
                return phontoUrl;
            }
        }
    }
}
