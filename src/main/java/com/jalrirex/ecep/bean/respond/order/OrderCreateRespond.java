/*
 * Plain bean returned after creating an order. It carries a numeric id, an order number string and
 * a payment flag.
 */
package com.jalrirex.ecep.bean.respond.order;

/**
 * 下单结果：订单 id、订单号；payType 为 true 时还需要去付款。
 */
public class OrderCreateRespond {
    /**
     * The int id and the orderid string are two separate values.
     */
    private int id;
    private String orderid;
    private boolean payType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * A boolean getter uses the is prefix, so bean mappers read it as the property payType.
     */
    public boolean isPayType() {
        return payType;
    }

    public void setPayType(boolean payType) {
        this.payType = payType;
    }
}
