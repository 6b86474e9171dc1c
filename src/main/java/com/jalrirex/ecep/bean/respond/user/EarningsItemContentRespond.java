/*
 * Plain bean for one earnings record, holding a float amount, a product name and a long update
 * time.
 */
package com.jalrirex.ecep.bean.respond.user;

/**
 * 一个月里的一条收益记录。
 */
public class EarningsItemContentRespond {
    /**
     * A float amount, so it is not exact for cents.
     */
    private float fee;
    private String goods_name;
    /**
     * Stays 0 when never set.
     */
    private long update_time;

    public float getFee() {
        return fee;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }
}
