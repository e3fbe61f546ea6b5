/*
 * Paged list of users: content gives currentPage and totalPage as ints next to userList.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.util.List;

public class ClientBean extends IsCommitSucceed {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * Both page ints read 0 if never set, which looks the same as a real page value of 0.
         */
        private int currentPage;
        private int totalPage;
        private List<UserListBean> userList;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public static class UserListBean {
            private String userId;
            private String loginId;
            private String name;
            /**
             * Stored as a String, so any arithmetic on it needs parsing first.
             */
            private String itemCount;
            private String isAuthen;
            /**
             * Held as a long, unlike the String fields around it, and reads 0 if never set.
             */
            private long createTime;

            public String getUserId() {
                return userId;
            }

            public String getLoginId() {
                return loginId;
            }

            public String getName() {
                return name;
            }

            public String getItemCount() {
                return itemCount;
            }

            public String getIsAuthen() {
                return isAuthen;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
