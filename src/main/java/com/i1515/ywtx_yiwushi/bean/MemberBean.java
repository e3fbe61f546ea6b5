/*
 * Paged list of members: content gives memberCounts, totalPage and user, a list of entries with
 * ids, image, names, itemCounts and the String fields isAuthen, isOverTime and level.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.util.List;

public class MemberBean extends IsCommitSucceed {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * memberCounts and totalPage are ints that read 0 if never set.
         */
        private int memberCounts;
        private int totalPage;
        /**
         * A list despite the singular name user; it is null if never set.
         */
        private List<UserBean> user;

        public int getMemberCounts() {
            return memberCounts;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<UserBean> getUser() {
            return user;
        }

        public static class UserBean {
            private String userId;
            private String image;
            private String name;
            private String realName;
            private String loginId;
            /**
             * itemCounts is a String, so arithmetic on it needs parsing.
             */
            private String itemCounts;
            private String isAuthen;
            /**
             * isOverTime and level are Strings, so checks compare text.
             */
            private String isOverTime;
            private String level;

            public String getUserId() {
                return userId;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getRealName() {
                return realName;
            }

            public String getLoginId() {
                return loginId;
            }

            public String getItemCounts() {
                return itemCounts;
            }

            public String getIsAuthen() {
                return isAuthen;
            }

            public String getIsOverTime() {
                return isOverTime;
            }

            public String getLevel() {
                return level;
            }
        }
    }
}
