/*
 * Paged list of collected items, each with ids, picture, name, price, demandName and status, plus
 * a selector flag that is the only field here with a setter.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.util.List;

public class ItemsCollectBean extends IsCommitSucceed {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String isLastPage;
        private List<ItemCollectListBean> itemCollectList;

        public String getIsLastPage() {
            return isLastPage;
        }

        public List<ItemCollectListBean> getItemCollectList() {
            return itemCollectList;
        }

        public static class ItemCollectListBean {
            /**
             * Two distinct ids, id and itemId, sit on each entry, so each use has to choose the
             * right one.
             */
            private String id;
            private String itemId;
            private String itemPic;
            private String name;
            private String price;
            private String demandName;
            private String status;
            /**
             * Defaults to false; because it has a setter, callers can toggle it on an entry in
             * place.
             */
            private boolean selector;

            public String getId() {
                return id;
            }

            public String getItemId() {
                return itemId;
            }

            public String getItemPic() {
                return itemPic;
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

            public String getStatus() {
                return status;
            }

            /**
             * Named getSelector instead of isSelector, so tools that expect the isX form for a
             * boolean getter may not treat it as a property.
             */
            public boolean getSelector() {
                return selector;
            }

            public void setSelector(boolean selector) {
                this.selector = selector;
            }
        }
    }
}
