/*
 * Carries picked logistics and goods values to subscribers such as
 * AddLogisticsActivity.onEventMainThread. The constructor sets the tracking number, goods name,
 * price and goods id; the company code and name are set only through their setters. Any value may
 * be null, and that receiver skips empty ones.
 */
package com.i1515.ywtx_yiwushi.logistics;

public class EventLogistics {
    private String logistic;
    private String goodName;//商品名称
    private String goodPrice;//商品价格
    private String goodsId;//商品编号
    private String logisticCode;//物流公司编号
    private String logisticName;//物流公司名称

    public String getLogisticName() {
        return logisticName;
    }

    public void setLogisticName(String logisticName) {
        this.logisticName = logisticName;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public String getGoodName() {
        return goodName;
    }


    public EventLogistics(String logistic, String goodName, String goodPrice, String goodsId) {
        this.logistic = logistic;
        this.goodName = goodName;
        this.goodPrice = goodPrice;
        this.goodsId = goodsId;

    }

    public String getLogistic() {
        return logistic;
    }
}
