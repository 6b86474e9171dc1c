/*
 * One entry of the return negotiation history, holding a side code, a long creation time and the
 * message text.
 */
package com.jalrirex.ecep.bean.respond.order;

/**
 * 一条协商历史：code "1" 是买家，其他是卖家。
 */
public class ReturnOrderHistoryRespond {
    /**
     * The code is text, so test the buyer side with "1".equals(code). Any other value, including
     * null, falls to the seller side.
     */
    private String code;
    /**
     * Stays 0 when never set.
     */
    private long createTime;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
