/*
 * Paged goods response whose itemModelList entries each carry a status and a defaultImg next to
 * id, name, price and demandName.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.util.List;

public class GoodsManageBean extends IsCommitSucceed {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * There is no page number or total here, so isLastPage, held as a String, is the only
         * paging signal.
         */
        private String isLastPage;
        private List<ItemModelListBean> itemModelList;

        public String getIsLastPage() {
            return isLastPage;
        }

        public List<ItemModelListBean> getItemModelList() {
            return itemModelList;
        }

        public static class ItemModelListBean {
            private String itemId;
            private String name;
            private String price;
            private String demandName;
            private String defaultImg;
            /**
             * status is a String, so checks on it compare text.
             */
            private String status;

            public String getItemId() {
                return itemId;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getDemandName() {
                return demandName;
            }

            public String getDefaultImg() {
                return defaultImg;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
