package com.i1515.ywtx_yiwushi.bean;

import java.util.List;

public class SearchMemberBean {
    private String code;
    private String msg;
    private ContentBean content;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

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

        public static class UserListBean {
            private String userId;
            private String image;
            private String name;
            private String realName;
            private String loginId;
            private String itemCounts;
            private String isAuthen;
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
