/*
 * Bean for the refund request page, holding three float amounts and two lists of code/value
 * options. Reason entries reuse the shape of type entries through subclassing, so a change to
 * RefundTypeListBean also changes the reasons.
 */
package com.jalrirex.ecep.bean.respond.order;

import java.util.List;

/**
 * 申请退款页的数据：payPrice 是最多可退的金额（含运费），以及退款类型和退款原因的列表。
 */
public class OrderReturnListRespond {

    /**
     * The amounts are floats, so a value such as 0.1 is not exact. Format them for display instead
     * of comparing them for equality.
     */
    private float payPrice;
    private float orderPrice;
    /**
     * The snake_case name gives getShip_price/setShip_price, which map to the JSON key ship_price
     * as written.
     */
    private float ship_price;
    /**
     * Both lists stay null until set, so guard them before iterating.
     */
    private List<RefundTypeListBean> refundTypeList;
    private List<RefundReasonListBean> refundReasonList;

    public float getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(float payPrice) {
        this.payPrice = payPrice;
    }

    public float getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(float orderPrice) {
        this.orderPrice = orderPrice;
    }

    public float getShip_price() {
        return ship_price;
    }

    public void setShip_price(float ship_price) {
        this.ship_price = ship_price;
    }

    public List<RefundTypeListBean> getRefundTypeList() {
        return refundTypeList;
    }

    public void setRefundTypeList(List<RefundTypeListBean> refundTypeList) {
        this.refundTypeList = refundTypeList;
    }

    public List<RefundReasonListBean> getRefundReasonList() {
        return refundReasonList;
    }

    public void setRefundReasonList(List<RefundReasonListBean> refundReasonList) {
        this.refundReasonList = refundReasonList;
    }

    /**
     * 退款类型：code "0" 仅退款，"1" 退款退货；value 是显示的文字。
     */
    public static class RefundTypeListBean {

        /**
         * The code is a string, so compare it with "0".equals(code) and not as an int or with ==.
         */
        private String code;
        private String value;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * 退款原因：与退款类型一样是 code 和 value。
     */
    public static class RefundReasonListBean extends RefundTypeListBean {
    }
}
