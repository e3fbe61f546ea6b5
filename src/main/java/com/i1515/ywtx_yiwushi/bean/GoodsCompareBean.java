/*
 * Comparison response: content gives a page of items plus brand, site and class lists, each list
 * entry a plain id and name pair. totalCount and isLastPage are Strings here, unlike the int
 * totalCount in GoodsListBean.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.util.List;

public class GoodsCompareBean extends IsCommitSucceed {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String totalCount;
        /**
         * isLastPage is a String flag, so paging logic compares its text instead of testing a
         * boolean.
         */
        private String isLastPage;
        private List<ItemListBean> itemList;
        private List<BrandListBean> brandList;
        private List<SiteListBean> siteList;
        private List<ClassListBean> classList;

        public String getTotalCount() {
            return totalCount;
        }

        public String getIsLastPage() {
            return isLastPage;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public List<BrandListBean> getBrandList() {
            return brandList;
        }

        public List<SiteListBean> getSiteList() {
            return siteList;
        }

        public List<ClassListBean> getClassList() {
            return classList;
        }

        /**
         * Item entry whose fields are all Strings, including spprice and commentCount, so sorting
         * by them numerically needs parsing.
         */
        public static class ItemListBean {
            private String sppic;
            private String spname;
            private String spprice;
            private String commentCount;
            /**
             * Each item carries siteName but no siteId, so relating an item to a siteList entry
             * can only go through the name.
             */
            private String siteName;
            private String spurl;

            public String getSppic() {
                return sppic;
            }

            public String getSpname() {
                return spname;
            }

            public String getSpprice() {
                return spprice;
            }

            public String getCommentCount() {
                return commentCount;
            }

            public String getSiteName() {
                return siteName;
            }

            public String getSpurl() {
                return spurl;
            }
        }

        /**
         * Brand, site and class entries share the same id and name shape but are separate classes
         * and cannot be used in place of one another.
         */
        public static class BrandListBean {
            private String brandId;
            private String brandName;

            public String getBrandId() {
                return brandId;
            }

            public String getBrandName() {
                return brandName;
            }
        }

        public static class SiteListBean {
            private String siteId;
            private String siteName;

            public String getSiteId() {
                return siteId;
            }

            public String getSiteName() {
                return siteName;
            }
        }

        public static class ClassListBean {
            private String classId;
            private String className;

            public String getClassId() {
                return classId;
            }

            public String getClassName() {
                return className;
            }
        }
    }
}
