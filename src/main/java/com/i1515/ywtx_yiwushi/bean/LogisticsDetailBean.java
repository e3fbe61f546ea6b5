/*
 * Detail response in two parts. logistics is a flat record of String fields about a shipment and
 * its item, and logisticsInfo wraps a result that holds a list of status and time entries.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.util.List;

public class LogisticsDetailBean extends IsCommitSucceed {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * Inside ContentBean this type name resolves to the nested LogisticsBean below, which
         * shadows the top-level LogisticsBean of the same package; the two have unrelated fields.
         */
        private LogisticsBean logistics;
        private LogisticsInfoBean logisticsInfo;

        public LogisticsBean getLogistics() {
            return logistics;
        }

        public LogisticsInfoBean getLogisticsInfo() {
            return logisticsInfo;
        }

        public static class LogisticsBean {
            private String logisticsTel;
            private String logisticsName;
            /**
             * logicNum and mailNo are separate String fields with nothing here linking them.
             */
            private String logicNum;
            private String sendCus;
            private String sendBar;
            private String sendOk;
            private String mailNo;
            private String itemName;
            private String itemPrice;
            private String itemCount;
            /**
             * remark1 and remark2 are two free String slots that this class does not constrain.
             */
            private String remark1;
            private String remark2;

            public String getLogisticsTel() {
                return logisticsTel;
            }

            public String getLogisticsName() {
                return logisticsName;
            }

            public String getLogicNum() {
                return logicNum;
            }

            public String getSendCus() {
                return sendCus;
            }

            public String getSendBar() {
                return sendBar;
            }

            public String getSendOk() {
                return sendOk;
            }

            public String getMailNo() {
                return mailNo;
            }

            public String getItemName() {
                return itemName;
            }

            public String getItemPrice() {
                return itemPrice;
            }

            public String getItemCount() {
                return itemCount;
            }

            public String getRemark1() {
                return remark1;
            }

            public String getRemark2() {
                return remark2;
            }
        }

        /**
         * Entries sit three levels deep, logisticsInfo then result then list, so reaching one
         * needs a null check at each step.
         */
        public static class LogisticsInfoBean {
            private ResultBean result;

            public ResultBean getResult() {
                return result;
            }

            public static class ResultBean {
                private List<ListBean> list;

                public List<ListBean> getList() {
                    return list;
                }

                public static class ListBean {
                    private String status;
                    /**
                     * time is a String, not a long like createTime elsewhere, so ordering by it
                     * depends on its text format.
                     */
                    private String time;

                    public String getStatus() {
                        return status;
                    }

                    public String getTime() {
                        return time;
                    }
                }
            }
        }
    }
}
