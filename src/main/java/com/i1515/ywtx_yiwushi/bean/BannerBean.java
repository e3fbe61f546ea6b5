/*
 * Response for a list of banners nested under content, each with an image URL, a link URL and a
 * title. It declares its own code field instead of extending IsCommitSucceed, so it carries no
 * msg.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.util.List;

public class BannerBean {
    private String code;
    private ContentBean content;

    public String getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<BannerListBean> bannerList;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public static class BannerListBean {
            private String imageUrl;
            private String url;
            private String title;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getUrl() {
                return url;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
