/*
 * Login response: content gives the user's ids, names, image, company details and two String
 * flags, isAuthen and isAgreeProtocol.
 */
package com.i1515.ywtx_yiwushi.bean;

public class LoginBean extends IsCommitSucceed {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * userId and loginId are separate fields and cannot be swapped for each other.
         */
        private String userId;
        private String companyInfo;
        /**
         * isAuthen and isAgreeProtocol are Strings, not booleans, so checks compare their text.
         */
        private String isAuthen;
        private String image;
        private String realName;
        private String name;
        private String loginId;
        private String companyNumber;
        private String isAgreeProtocol;

        public String getUserId() {
            return userId;
        }

        public String getCompanyInfo() {
            return companyInfo;
        }

        public String getIsAuthen() {
            return isAuthen;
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

        public String getCompanyNumber() {
            return companyNumber;
        }

        public String getIsAgreeProtocol() {
            return isAgreeProtocol;
        }
    }
}
