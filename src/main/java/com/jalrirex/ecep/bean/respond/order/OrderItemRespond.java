/*
 * Holds one entry of an order list: ids, price, status and type codes, time, ship and pay fields,
 * group fields, a goods list and refund status strings. Accessors pass values through unchanged
 * except getReturnOrderStatus and getIsOrderRefund, which return "" when the field is null. The
 * group counts are Strings here while the matching fields in OrderGroupMemberRespond are ints, so
 * moving values between them needs parsing.
 */
package com.jalrirex.ecep.bean.respond.order;

import java.util.ArrayList;

/**
 * 订单列表返回类型 --- 订单对象列表
 */

public class OrderItemRespond {
    private int order_id;
    /**
     * 订单总价
     */
    private float order_total_price;
    private String order_num;

    private int order_status;

    private int comment_count;

    /**
     * A long like OrderDetailRespond.addTime, stored as given with no conversion.
     */
    private long addTime;
    /**
     * 配送方式
     */
    private String shipCode;

    /**
     * 支付方式
     */
    private String payType;
    /**
     * 拼团编号
     */
    private String group_code;
    /**
     * 订单类型
     */
    private int order_cat;
    /**
     * 运费价格
     */
    private float ship_price;
    /**
     * 商品信息
     */
    private ArrayList<OrderItemProductRespond> goods;
    /**
     * 订单商品数量
     */
    private String count;

    /**
     * Returns null when unset, unlike OrderDetailRespond.getGroup_code, which substitutes "".
     */
    public String getGroup_code() {
        return group_code;
    }

    public void setGroup_code(String group_code) {
        this.group_code = group_code;
    }

    /**
     * groupJoinCount and groupCount are Strings in this class, so a value like "3" needs parsing
     * before arithmetic; their getters return null when unset.
     */
    private String groupJoinCount;

    private String groupCount;

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getOrder_cat() {
        return order_cat;
    }

    public void setOrder_cat(int order_cat) {
        this.order_cat = order_cat;
    }

    /**
     * count is a String and is not computed from goods; it holds whatever was last set.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Returns the stored list or null; unlike OrderDetailRespond.getGoods_list there is no
     * empty-list fallback.
     */
    public ArrayList<OrderItemProductRespond> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<OrderItemProductRespond> goods) {
        this.goods = goods;
    }

    public String getShipCode() {
        return shipCode;
    }

    public void setShipCode(String shipCode) {
        this.shipCode = shipCode;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getGroupJoinCount() {
        return groupJoinCount;
    }

    public void setGroupJoinCount(String groupJoinCount) {
        this.groupJoinCount = groupJoinCount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(String groupCount) {
        this.groupCount = groupCount;
    }

    public float getShip_price() {
        return ship_price;
    }

    public void setShip_price(float ship_price) {
        this.ship_price = ship_price;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public float getOrder_total_price() {
        return order_total_price;
    }

    public void setOrder_total_price(float order_total_price) {
        this.order_total_price = order_total_price;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    private String returnOrderStatus;

    private String isOrderRefund;

    /**
     * Null becomes "", matching the same getter in OrderDetailRespond; the field itself keeps
     * null.
     */
    public String getReturnOrderStatus() {
        if(returnOrderStatus!=null){
            return returnOrderStatus;
        }else{
            return "";
        }

    }

    public void setReturnOrderStatus(String returnOrderStatus) {
        this.returnOrderStatus = returnOrderStatus;
    }

    /**
     * Same null-to-empty rule; after setIsOrderRefund(null) this returns "".
     */
    public String getIsOrderRefund() {
        if(isOrderRefund!=null){
            return isOrderRefund;
        }else{
            return "";
        }

    }

    public void setIsOrderRefund(String isOrderRefund) {
        this.isOrderRefund = isOrderRefund;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }
}
