/*
 * Paged goods list: content holds totalCount as an int, isLastPage as a String, and the item list.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.util.List;

public class GoodsListBean extends IsCommitSucceed {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * Reads 0 if never set.
         */
        private int totalCount;
        private String isLastPage;
        private List<ItemBean> itemList;

        public int getTotalCount() {
            return totalCount;
        }

        public String getIsLastPage() {
            return isLastPage;
        }

        public List<ItemBean> getItemList() {
            return itemList;
        }
    }

    /**
     * Declared on the outer class rather than inside ContentBean, so it is referred to as
     * GoodsListBean.ItemBean.
     */
    public static class ItemBean {
        private String itemId;
        private String name;
        private String picUrl;
        private String price;
        private String demandName;

        public String getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getDemandName() {
            return demandName;
        }
    }
}
