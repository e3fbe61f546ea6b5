/*
 * Maps a paged order list response. The content holds the page and item totals plus one summary
 * row per order, and the rows expose order number, item, image, price, text and a numeric creation
 * time.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.util.List;

public class OrderListBean extends IsCommitSucceed {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * The totals are primitive ints, so a field missing from the data reads as 0 rather than
         * null.
         */
        private int totalPage;
        private int totalCount;
        private List<OrdersListBean> ordersList;

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public List<OrdersListBean> getOrdersList() {
            return ordersList;
        }

        public static class OrdersListBean {
            private String orderNo;
            private String itemId;
            private String itemName;
            private String imgUil;
            private String price;
            private String content;
            /**
             * A long, unlike the string times elsewhere, so it can go straight to date formatting.
             * The shown code does not fix its unit.
             */
            private long createTime;

            public String getOrderNo() {
                return orderNo;
            }

            public String getItemId() {
                return itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public String getImgUil() {
                return imgUil;
            }

            public String getPrice() {
                return price;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
