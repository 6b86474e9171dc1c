/*
 * Plain bean for one order message. It holds an int order id, an order number string, a status
 * string, a long add time, reminder text and a main photo string.
 */
package com.jalrirex.ecep.bean.respond.user;

/**
 * 一条订单消息：order_status "0" 未付款，"1" 付款成功。
 */
public class OrderMsgItemRespond {
    /**
     * The int order_id and the orderNumber string are two different identifiers.
     */
    private int order_id;
    private String orderNumber;
    /**
     * The status is a string, so compare it with "0".equals(...) instead of ==. Values other than
     * the two listed are not handled here.
     */
    private String order_status;
    /**
     * Stays 0 when never set.
     */
    private long addTime;
    private String remind_content;
    private String goods_main_photo;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getRemind_content() {
        return remind_content;
    }

    public void setRemind_content(String remind_content) {
        this.remind_content = remind_content;
    }

    public String getGoods_main_photo() {
        return goods_main_photo;
    }

    public void setGoods_main_photo(String goods_main_photo) {
        this.goods_main_photo = goods_main_photo;
    }
}
