/*
 * Maps a user profile response. It declares its own code and message instead of extending
 * IsCommitSucceed, and its content object holds identity, display, contact and region strings plus
 * a numeric creation time. Every field is a String except createTime, so flags such as isAuthen
 * arrive as text and must be compared as strings.
 */
package com.i1515.ywtx_yiwushi.bean;

public class UserInfosBean {
    private String code;
    private String message;
    private ContentBean content;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String userId;
        /**
         * The code compares this as a string, so a check must use equals and never ==.
         */
        private String isAuthen;
        private String companyInfo;
        private String image;
        private String realName;
        private String name;
        private String loginId;
        private String downloadLink;
        private String userGender;
        private String birthday;
        private String qq;
        /**
         * These are three separate region strings with no combining logic here, so any joined
         * display is built by the caller.
         */
        private String regionName1;
        private String regionName2;
        private String regionName;
        private String email;
        /**
         * This is a primitive long, so a missing value reads as 0 rather than null.
         */
        private long createTime;

        public String getUserId() {
            return userId;
        }

        public String getIsAuthen() {
            return isAuthen;
        }

        public String getCompanyInfo() {
            return companyInfo;
        }

        public String getImage() {
            return image;
        }

        public String getRealName() {
            return realName;
        }

        public String getName() {
            return name;
        }

        public String getLoginId() {
            return loginId;
        }

        public String getDownloadLink() {
            return downloadLink;
        }

        public String getUserGender() {
            return userGender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getQq() {
            return qq;
        }

        public String getRegionName1() {
            return regionName1;
        }

        public String getRegionName2() {
            return regionName2;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getEmail() {
            return email;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
