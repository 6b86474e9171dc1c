/*
 * Plain bean for one balance record, holding two int codes, a float amount and a long time.
 */
package com.jalrirex.ecep.bean.respond.user;

/**
 * 一条余额记录：fee_type 1 购买商品付款，2 分润解冻到帐，3 余额支付退款；is_add 1 为收入。
 */
public class BalanceRespond {
    private int fee_type;
    /**
     * This is an int flag, not a boolean, so test it with == 1. It stays 0 when absent.
     */
    private int is_add;
    /**
     * A float amount, so it is not exact for cents.
     */
    private float fee;
    /**
     * Stays 0 when never set.
     */
    private long update_time;

    public int getFee_type() {
        return fee_type;
    }

    public void setFee_type(int fee_type) {
        this.fee_type = fee_type;
    }

    public int getIs_add() {
        return is_add;
    }

    public void setIs_add(int is_add) {
        this.is_add = is_add;
    }

    public float getFee() {
        return fee;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }
}
