/*
 * Order detail response: content gives order ids, a String status and type, three long times, and
 * two item summaries, item and ownItem, that share the ItemBean fields.
 */
package com.i1515.ywtx_yiwushi.bean;

public class OrderDetailBean extends IsCommitSucceed {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String orderNo;
        private String userId;
        private String itemId;
        private String status;
        private String type;
        private String feedInfo;
        /**
         * A String field inside ContentBean, separate from the outer content field that holds this
         * ContentBean.
         */
        private String content;
        /**
         * All three times are longs that read 0 if never set.
         */
        private long createTime;
        private long updateTime;
        private long endTime;
        /**
         * item and ownItem are each null if never set, so read their fields only after a null
         * check.
         */
        private ItemBean item;
        private OwnItemBean ownItem;

        public String getOrderNo() {
            return orderNo;
        }

        public String getUserId() {
            return userId;
        }

        public String getItemId() {
            return itemId;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getFeedInfo() {
            return feedInfo;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public ItemBean getItem() {
            return item;
        }

        public OwnItemBean getOwnItem() {
            return ownItem;
        }

        public static class ItemBean {
            private String itemId;
            private String name;
            private String price;
            private String imgurl;

            public String getItemId() {
                return itemId;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getImgurl() {
                return imgurl;
            }
        }

        /**
         * Adds nothing to ItemBean, so ownItem has the same fields; as a subclass it can be passed
         * wherever an ItemBean is expected.
         */
        public static class OwnItemBean extends ItemBean {
        }
    }
}
