/*
 * Model of an order list response: a code plus a content object that holds a list of orders. Each
 * order has an order number and two sides of an exchange, changeIn and changeOut. Both sides share
 * the name, count, amount and product list fields, and the incoming side adds a user id by
 * extending the outgoing type. Fields are private, with getters only and no setters or
 * constructors, so instances are filled only by reflective deserialization such as GsonUtil's
 * Gson.
 */
package com.i1515.ywtx_yiwushi.order.bean;

import java.util.List;

public class OrderBean {
    private String code;
    private Content content;

    public String getCode() {
        return code;
    }

    public Content getContent() {
        return content;
    }

    public static class Content {
        /**
         * Null when the parsed JSON has no list field, since nothing initializes it.
         */
        private List<OrderListBean> list;

        public List<OrderListBean> getList() {
            return list;
        }

        public static class OrderListBean {
            private String orderNo;
            private ChangeInBean changeIn;
            private ChangeOutBean changeOut;

            public String getOrderNo() {
                return orderNo;
            }

            public ChangeInBean getChangeIn() {
                return changeIn;
            }

            public ChangeOutBean getChangeOut() {
                return changeOut;
            }

            /**
             * Inherits every ChangeOutBean field and getter, so Gson fills them from the same JSON
             * keys on the changeIn object.
             */
            public static class ChangeInBean extends ChangeOutBean {
                private String userId;

                public String getUserId() {
                    return userId;
                }
            }

            public static class ChangeOutBean {
                private String userRealName;
                /**
                 * Count, amount and the product price and quantity stay strings exactly as parsed,
                 * so arithmetic needs explicit conversion.
                 */
                private String count;
                private String amount;
                private List<ProductsBean> products;

                public String getUserRealName() {
                    return userRealName;
                }

                public String getCount() {
                    return count;
                }

                public String getAmount() {
                    return amount;
                }

                public List<ProductsBean> getProducts() {
                    return products;
                }

                public static class ProductsBean {
                    private String productName;
                    private String pic;
                    private String price;
                    private String changeNum;

                    public String getProductName() {
                        return productName;
                    }

                    public String getPic() {
                        return pic;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getChangeNum() {
                        return changeNum;
                    }
                }
            }
        }
    }
}
