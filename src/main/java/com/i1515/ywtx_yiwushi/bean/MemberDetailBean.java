/*
 * Detail for one member: content holds profile fields plus registerTime, beginTime, endTime, price
 * and totalPrice, all as Strings.
 */
package com.i1515.ywtx_yiwushi.bean;

public class MemberDetailBean extends IsCommitSucceed {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String image;
        private String name;
        private String realName;
        private String loginId;
        private String isOver;
        private String level;
        /**
         * These three times are Strings, unlike the long createTime fields in other beans, so date
         * handling has to parse their text.
         */
        private String registerTime;
        private String beginTime;
        private String endTime;
        /**
         * price and totalPrice are separate Strings; nothing here derives one from the other.
         */
        private String price;
        private String totalPrice;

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

        public String getIsOver() {
            return isOver;
        }

        public String getLevel() {
            return level;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPrice() {
            return price;
        }

        public String getTotalPrice() {
            return totalPrice;
        }
    }
}
