/*
 * Plain bean with one title field, read and written through its getter and setter.
 */
package com.jalrirex.ecep.bean.model;

/**
 * 搜索筛选的一项，标题显示在 SearchFilterView 的一行里。
 */
public class SearchFilterModel {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
