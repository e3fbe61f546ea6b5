/*
 * Paged list of members, each with image, name, beginTime, price and level as Strings, plus int
 * totalCount and totalPage.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.util.List;

public class MemberListBean extends IsCommitSucceed {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private int totalCount;
        private int totalPage;
        private List<UserListBean> userList;

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        /**
         * Distinct from ClientBean's UserListBean with the same simple name; the two share only
         * the name field.
         */
        public static class UserListBean {
            private String image;
            private String name;
            private String beginTime;
            private String price;
            private String level;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getPrice() {
                return price;
            }

            public String getLevel() {
                return level;
            }
        }
    }
}
