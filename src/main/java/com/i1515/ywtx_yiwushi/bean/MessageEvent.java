/*
 * Carries one GoodsBean reference; the constructor and setter store it as given, null included,
 * and the getter returns that same object.
 */
package com.i1515.ywtx_yiwushi.bean;

public class MessageEvent {
    private GoodsBean goodsBean;

    public MessageEvent(GoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    public GoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(GoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }
}
