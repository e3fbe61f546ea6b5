/*
 * Detail response for one goods item. Content carries its descriptive fields, location ids and
 * names, three category ids, and lists of images and videos. Every scalar here is a String,
 * including price, stock and the counts, so numeric use needs a null check and parsing.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.util.List;

public class GoodsBean extends IsCommitSucceed {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String name;
        private String mobileDesc;
        private String price;
        private String demandId;
        private String demandName;
        private String status;
        /**
         * minExchangeCount and stock are Strings, so comparing them as quantities means parsing
         * both first.
         */
        private String minExchangeCount;
        private String stock;
        private String unitId;
        private String unitName;
        private String shelfTime;
        private String productTime;
        private String browseNum;
        private String parentId;
        /**
         * Two separate phone fields, ownMobile and parentMobile, with parentId kept beside them;
         * nothing here links them.
         */
        private String ownMobile;
        private String parentMobile;
        private String categoryName;
        /**
         * Three category ids held in separate fields; categoryName is a single name with no tie to
         * any one level in this class.
         */
        private String itemCategoryId1;
        private String itemCategoryId2;
        private String itemCategoryId3;
        /**
         * Province, city and area each have an id field and a name field that are set
         * independently, so one of a pair can be null while the other is not.
         */
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String areaId;
        private String areaName;
        /**
         * Both lists are null, not empty, if never set, so iterate them only after a null check.
         */
        private List<ImgListBean> imgList;
        private List<VideoListBean> videoList;

        public String getName() {
            return name;
        }

        public String getMobileDesc() {
            return mobileDesc;
        }

        public String getPrice() {
            return price;
        }

        public String getDemandId() {
            return demandId;
        }

        public String getDemandName() {
            return demandName;
        }

        public String getStatus() {
            return status;
        }

        public String getMinExchangeCount() {
            return minExchangeCount;
        }

        public String getStock() {
            return stock;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getShelfTime() {
            return shelfTime;
        }

        public String getProductTime() {
            return productTime;
        }

        public String getBrowseNum() {
            return browseNum;
        }

        public String getParentId() {
            return parentId;
        }

        public String getOwnMobile() {
            return ownMobile;
        }

        public String getParentMobile() {
            return parentMobile;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getItemCategoryId1() {
            return itemCategoryId1;
        }

        public String getItemCategoryId2() {
            return itemCategoryId2;
        }

        public String getItemCategoryId3() {
            return itemCategoryId3;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        /**
         * Image entry whose isMain is a String rather than a boolean; nothing here makes exactly
         * one entry the main one.
         */
        public static class ImgListBean {
            private String url;
            private String isMain;

            public String getUrl() {
                return url;
            }

            public String getIsMain() {
                return isMain;
            }
        }

        /**
         * Video entry pairing an imgUrl with the video url.
         */
        public static class VideoListBean {
            private String imgUrl;
            private String url;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
