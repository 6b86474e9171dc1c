/*
 * Plain bean for one distribution product. It holds an int id and sales count, name and photo
 * strings, and three float amounts for the price and the two commission levels.
 */
package com.jalrirex.ecep.bean.respond.user;

/**
 * 一个分销商品；goods_photos 是一个图片地址，firstFee/secondFee 是一级/二级分销佣金。
 */
public class DistributionProductItemRespond {
    private int id;
    private String goods_name;
    private String goods_photos;
    /**
     * The sales count is an int and stays 0 when absent.
     */
    private int goods_salenum;
    /**
     * The price and both fees are floats, so sums of them are not exact. Format them for display
     * instead.
     */
    private float goods_price;
    /**
     * firstFee and secondFee are camelCase, unlike the snake_case fields around them, so the JSON
     * keys for this class mix both styles.
     */
    private float firstFee;
    private float secondFee;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_photos() {
        return goods_photos;
    }

    public void setGoods_photos(String goods_photos) {
        this.goods_photos = goods_photos;
    }

    public int getGoods_salenum() {
        return goods_salenum;
    }

    public void setGoods_salenum(int goods_salenum) {
        this.goods_salenum = goods_salenum;
    }

    public float getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(float goods_price) {
        this.goods_price = goods_price;
    }

    public float getFirstFee() {
        return firstFee;
    }

    public void setFirstFee(float firstFee) {
        this.firstFee = firstFee;
    }

    public float getSecondFee() {
        return secondFee;
    }

    public void setSecondFee(float secondFee) {
        this.secondFee = secondFee;
    }
}
