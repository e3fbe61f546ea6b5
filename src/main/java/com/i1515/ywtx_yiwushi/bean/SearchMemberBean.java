/*
 * Maps a paged member search result: total count, total pages and a list of users. Each user has
 * exactly the fields of MemberBean.ContentBean.UserBean.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.util.List;

public class SearchMemberBean extends IsCommitSucceed {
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
         * Inherits every field and getter of MemberBean.ContentBean.UserBean and declares none of
         * its own, so search rows and member records share one shape.
         */
        public static class UserListBean extends MemberBean.ContentBean.UserBean {
        }
    }
}
