/*
 * Wraps a list of order entries with a main photo path and a ret string, all stored and returned
 * unchanged.
 */
package com.jalrirex.ecep.bean.respond.order;

import java.util.ArrayList;

/**
 * 订单列表返回类型
 */

public class OrderRespond {
    private String goods_mainphoto_path;
    /**
     * Null until set; getOrder_list returns the stored list, not a copy.
     */
    private ArrayList<OrderItemRespond> order_list;
    private String ret;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getGoods_mainphoto_path() {
        return goods_mainphoto_path;
    }

    public void setGoods_mainphoto_path(String goods_mainphoto_path) {
        this.goods_mainphoto_path = goods_mainphoto_path;
    }

    public ArrayList<OrderItemRespond> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(ArrayList<OrderItemRespond> order_list) {
        this.order_list = order_list;
    }
}
