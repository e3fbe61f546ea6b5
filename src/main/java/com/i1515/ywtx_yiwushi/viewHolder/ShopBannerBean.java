/*
 * Holds the data for one shop banner: three image URLs and three captions, set together by the
 * constructor and readable and replaceable one by one.
 */
package com.i1515.ywtx_yiwushi.viewHolder;

public class ShopBannerBean {
    private String imgurl1;
    private String imgrul2;
    private String imgurl3;
    private String text1;
    private String text2;
    private String text3;

    /**
     * Arguments go in field order: the three image fields, then text1 to text3.
     */
    public ShopBannerBean(String imgurl1, String imgrul2, String imgurl3, String text1, String text2, String text3) {
        this.imgurl1 = imgurl1;
        this.imgrul2 = imgrul2;
        this.imgurl3 = imgurl3;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    public String getImgurl1() {
        return imgurl1;
    }

    public void setImgurl1(String imgurl1) {
        this.imgurl1 = imgurl1;
    }

    public String getImgrul2() {
        return imgrul2;
    }

    public void setImgrul2(String imgrul2) {
        this.imgrul2 = imgrul2;
    }

    public String getImgurl3() {
        return imgurl3;
    }

    public void setImgurl3(String imgurl3) {
        this.imgurl3 = imgurl3;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public String getText3() {
        return text3;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    @Override
    public String toString() {
        // Lists every field in order with values in single quotes, e.g.
        // ShopBannerBean{imgurl1='a', imgrul2='b', ..., text3='f'}; a null field prints as null.
        return "ShopBannerBean{" +
                "imgurl1='" + imgurl1 + '\'' +
                ", imgrul2='" + imgrul2 + '\'' +
                ", imgurl3='" + imgurl3 + '\'' +
                ", text1='" + text1 + '\'' +
                ", text2='" + text2 + '\'' +
                ", text3='" + text3 + '\'' +
                '}';
    }
}
