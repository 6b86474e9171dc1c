/*
 * Single-field bean wrapping the signed order string from the server.
 */
package com.jalrirex.ecep.bean.respond.order;

/**
 * 支付宝支付用的已签名订单信息。
 */
public class OrderPayByAliPayRespond {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
