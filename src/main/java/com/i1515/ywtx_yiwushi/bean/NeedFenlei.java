/*
 * A name and categoryId pair, set once through the constructor and read-only afterwards.
 */
package com.i1515.ywtx_yiwushi.bean;

public class NeedFenlei {
    private String name;
    private String categoryId;

    public NeedFenlei(String name, String categoryId) {
        this.name = name;
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
