/*
 * Plain bean for one category tag, with a String id and a className label, both returned as
 * stored.
 */
package com.jalrirex.ecep.bean.respond.category;

/**
 * 分类栏里的一个分类：id 和名称。
 */
public class ProductCategoryTagItemRespond {
    private String id;
    private String className;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
