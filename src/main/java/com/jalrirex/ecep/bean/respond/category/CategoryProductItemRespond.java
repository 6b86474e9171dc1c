/*
 * Holds one product from a category listing: name, photo, prices, group-buy fields and sales
 * counts, each with a plain getter and setter. Prices mix types: price and groupprice are floats,
 * while goods_current_price is a String, so the discounted price needs parsing before any
 * arithmetic. Numeric fields left unset stay 0, and strings stay null.
 */
package com.jalrirex.ecep.bean.respond.category;

public class CategoryProductItemRespond {
    private float price;// 原价
    private String evaluate; // 评论数
    private String goods_main_photo; // 图片
    private String goods_name; // 名称
    /**
     * Free text; the code checks it against no set of allowed values.
     */
    private String status; // 物流状况
    private String goods_group_message; // 特色介绍
    private int id;
    private String goods_current_price; // 折后价格

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    /**
     * Declared after its getter and setter; field order does not matter in Java, so the accessors
     * above still use it. An unset value of 0 matches neither 1 nor 2.
     */
    private int groupType; // 是否参与了团购 1-参加 2-未参加
    /**
     * Stays 0 when unset, which cannot be told apart from a real zero price.
     */
    private float groupprice; // group价格参与后的显示
    private int group_count;
    private int buy_count;
    private int mobile_hot;
    private int goods_salenum;
//    goods_name	商品名称
//    group_count	团购活动ID
//    buy_count	参与团购活动人数
//    groupType	判断当前商品是否在团购活动中（1：参与团购活动，2：不参与团购活动）
//    mobile_hot	是否具有热文想
//    goods_salenum	商品总销售量

    public int getGoods_salenum() {
        return goods_salenum;
    }

    public void setGoods_salenum(int goods_salenum) {
        this.goods_salenum = goods_salenum;
    }

    public float getGroupprice() {
        return groupprice;
    }

    public void setGroupprice(float groupprice) {
        this.groupprice = groupprice;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getGoods_group_message() {
        return goods_group_message;
    }

    public void setGoods_group_message(String goods_group_message) {
        this.goods_group_message = goods_group_message;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoods_current_price() {
        return goods_current_price;
    }

    public void setGoods_current_price(String goods_current_price) {
        this.goods_current_price = goods_current_price;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getGoods_main_photo() {
        return goods_main_photo;
    }

    public void setGoods_main_photo(String goods_main_photo) {
        this.goods_main_photo = goods_main_photo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getGroup_count() {
        return group_count;
    }

    public void setGroup_count(int group_count) {
        this.group_count = group_count;
    }

    public int getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public int getMobile_hot() {
        return mobile_hot;
    }

    public void setMobile_hot(int mobile_hot) {
        this.mobile_hot = mobile_hot;
    }
}
