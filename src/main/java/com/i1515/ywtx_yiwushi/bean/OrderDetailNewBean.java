/*
 * Maps the order detail response into plain holders: a top-level content object with status
 * strings, countdown strings and addresses, two sides of the exchange each with a name and a
 * product list, and the first logistics record. Every field is filled from outside the class,
 * because only one setter exists here. Each getter returns null until the field is filled.
 * ProductsBean is declared on the outer class, so both exchange sides share one product shape.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.util.List;

public class OrderDetailNewBean extends IsCommitSucceed {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    /**
     * Every value here is a String, including the countdowns and statuses, so callers that need
     * numbers must parse them. A null or non-numeric value makes Integer.parseInt or
     * Long.parseLong throw.
     */
    public static class ContentBean {
        private String orderNo;
        private String status;
        private String oppositeStatus;
        private String actionType;
        private String paymentStatus;
        private String isCloser;
        private String requestTime;
        /**
         * These countdown values are kept as raw strings. No unit or conversion is applied in this
         * class.
         */
        private String responseCountDown;
        private String payCountDown;
        private String deliverCountDown;
        private String receiveCountDown;
        private String receiverAddress;
        private String oppReceiverAddress;
        /**
         * changeIn and changOut hold the same fields in two separate types, a user name and a list
         * of ProductsBean. A caller reads whichever side it needs by field name.
         */
        private ChangeInBean changeIn;
        private ChangOutBean changOut;
        private FirstNewLogisBean firstNewLogis;

        public String getOrderNo() {
            return orderNo;
        }

        public String getStatus() {
            return status;
        }

        public String getOppositeStatus() {
            return oppositeStatus;
        }

        public String getActionType() {
            return actionType;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getIsCloser() {
            return isCloser;
        }

        public String getRequestTime() {
            return requestTime;
        }

        public String getResponseCountDown() {
            return responseCountDown;
        }

        public String getPayCountDown() {
            return payCountDown;
        }

        public String getDeliverCountDown() {
            return deliverCountDown;
        }

        public String getReceiveCountDown() {
            return receiveCountDown;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public String getOppReceiverAddress() {
            return oppReceiverAddress;
        }

        public ChangeInBean getChangeIn() {
            return changeIn;
        }

        public ChangOutBean getChangOut() {
            return changOut;
        }

        public FirstNewLogisBean getFirstNewLogis() {
            return firstNewLogis;
        }

        public static class ChangeInBean {
            private String userRealName;
            private List<ProductsBean> products;

            public String getUserRealName() {
                return userRealName;
            }

            public List<ProductsBean> getProducts() {
                return products;
            }
        }

        public static class ChangOutBean {
            private String userRealName;
            private List<ProductsBean> products;

            public String getUserRealName() {
                return userRealName;
            }

            public List<ProductsBean> getProducts() {
                return products;
            }
        }

        public static class FirstNewLogisBean {
            private String logicNum;
            private String logisticsMsg;
            private String logisticsTime;

            public String getLogicNum() {
                return logicNum;
            }

            public String getLogisticsMsg() {
                return logisticsMsg;
            }

            public String getLogisticsTime() {
                return logisticsTime;
            }
        }

        /**
         * These are contact and region fields split into parts. The addresses in ContentBean are
         * plain strings, so this type is separate from them.
         */
        public static class AddressBean {
            private String contactName;
            private String mobile;
            private String province;
            private String city;
            private String area;
            private String address;

            public String getContactName() {
                return contactName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * Adds no fields and inherits every getter of AddressBean unchanged.
         */
        public static class OppositeAddressBean extends AddressBean {
        }
    }

    /**
     * Shared by the product lists of both ChangeInBean and ChangOutBean. Price, stock and counts
     * are strings, so they need parsing before any arithmetic.
     */
    public static class ProductsBean {
        private String productNo;
        private String productName;
        private String pic;
        private String price;
        private String stock;
        private String minExchangeCount;
        private String changeNum;

        public String getProductNo() {
            return productNo;
        }

        public String getProductName() {
            return productName;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getStock() {
            return stock;
        }

        public String getMinExchangeCount() {
            return minExchangeCount;
        }

        public String getChangeNum() {
            return changeNum;
        }

        /**
         * This is the only mutator in the file. It lets a caller overwrite the count on a product
         * that has already been mapped.
         */
        public void setChangeNum(String changeNum) {
            this.changeNum = changeNum;
        }
    }
}
