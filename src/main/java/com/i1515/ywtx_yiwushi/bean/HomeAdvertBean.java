/*
 * Paged list of adverts, each with an image URL, a title and a link URL, plus int totals for the
 * count, the current page and the number of pages.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.util.List;

public class HomeAdvertBean extends IsCommitSucceed {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * All three ints read 0 if never set, which cannot be told apart from a real zero.
         */
        private int totalCount;
        private int currentPage;
        private int totalPage;
        private List<AdvertListBean> advertList;

        public int getTotalCount() {
            return totalCount;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<AdvertListBean> getAdvertList() {
            return advertList;
        }

        public static class AdvertListBean {
            private String imageUrl;
            private String title;
            private String url;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
