/*
 * Holds the parameters of a product search, such as category, page, sort field and direction,
 * keyword and filter flags. Every value, including the page number, is stored as a String, so
 * callers convert numbers themselves, and any field never set stays null.
 */
package com.jalrirex.ecep.bean.model;

public class SearchModel {
    private String gc_id; // 类型ID
    /**
     * Kept as a String, so page 2 must be set as "2".
     */
    private String currentPage; // 当前页
    private String orderBy; // 价格or销量
    private String orderType; // 排序方式
    private String goods_type; // 商家ID
    private String goods_inventory; // 仅有货
    private String keyword; // 关键词
    private String goods_transfee;
    private String goods_cod;

    public String getGc_id() {
        return gc_id;
    }

    /**
     * Setters store the value as given, with no check for empty or null input.
     */
    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_inventory() {
        return goods_inventory;
    }

    public void setGoods_inventory(String goods_inventory) {
        this.goods_inventory = goods_inventory;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getGoods_transfee() {
        return goods_transfee;
    }

    public void setGoods_transfee(String goods_transfee) {
        this.goods_transfee = goods_transfee;
    }

    public String getGoods_cod() {
        return goods_cod;
    }

    public void setGoods_cod(String goods_cod) {
        this.goods_cod = goods_cod;
    }
}
