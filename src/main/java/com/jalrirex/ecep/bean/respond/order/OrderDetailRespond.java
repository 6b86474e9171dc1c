/*
 * Holds one order's details: receiver contact fields, price fields, time and countdown values,
 * status codes, a goods list and a nested logistics record with its waybill progress. Setters
 * store values as given; most getters return them unchanged, but eight String getters and the
 * goods list getter turn null into an empty value, so callers of those never see null. The
 * substitution happens only on read: the fields still hold null, and a stored null reads back the
 * same as a stored empty string. The nested classes have no such null handling.
 */
package com.jalrirex.ecep.bean.respond.order;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */

public class OrderDetailRespond {
    private int order_id;
    /**
     * 优惠金额
     */
    private float reduce_amount;

    /**
     * Prices are float and set independently; nothing in this class derives order_total_price from
     * ship_price, dis_price, reduce_amount, integral_price or the goods prices.
     */
    private float ship_price;

    private String receiver_area_info;

    private float order_total_price;

    private float dis_price;

    private String receiver_mobile;

    /**
     * addTime, payTime and shipTime are longs stored as given, while finishTime and confirmTime
     * further down are Strings; no conversion happens between the two forms here.
     */
    private long addTime;

    private long payTime;

    private long shipTime;

    private String receiver_area;
    /**
     * The capital N differs from the other receiver fields, and the accessors keep it:
     * getReceiver_Name and setReceiver_Name.
     */
    private String receiver_Name;

    private String receiver_telephone;

    private String order_num;

    /**
     * May stay null; getGoods_list then hands back a fresh empty list instead.
     */
    private List<OrderDetailGoodsRespond> goods_list;

    private int order_status;

    private String payType;

    /**
     * Unlike the float price fields this one is a String, and its getter returns null when unset.
     */
    private String coupon_price;

    private String goods_code;

    private float goods_price;

    private float integral_price;
    private int comment_count;
    private int order_cat;
    /**
     * shipCode inside this record and the shipCode in OrderItemRespond are separate fields;
     * nothing copies one into the other.
     */
    private LogisticsBean logistics;
    private String group_code;
    private String mail_no;
    private String receiver_zip;
    private String finishTime;
    private String confirmTime;
    private long group_end_time;
    /**
     * The three countdown values and group_end_time are plain longs with no decrement logic here;
     * they change only through their setters.
     */
    private long cancelOrderCountdown;
    private long autoReceiptCountdown;
    private long refundCountdown;
    /**
     * These three String flags, like group_code, mail_no, receiver_zip, finishTime and confirmTime
     * above, read back as "" when null.
     */
    private String returnOrderStatus;
    private String isOrderRefund;
    private String is_refuse;

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }


    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public float getIntegral_price() {
        return integral_price;
    }

    public void setIntegral_price(float integral_price) {
        this.integral_price = integral_price;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public float getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(float goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }


    public long getShipTime() {
        return shipTime;
    }

    public void setShipTime(long shipTime) {
        this.shipTime = shipTime;
    }

    public String getReceiver_Name() {
        return receiver_Name;
    }

    public void setReceiver_Name(String receiver_Name) {
        this.receiver_Name = receiver_Name;
    }

    public int getOrder_cat() {
        return order_cat;
    }

    public void setOrder_cat(int order_cat) {
        this.order_cat = order_cat;
    }

    public LogisticsBean getLogistics() {
        return logistics;
    }

    public void setLogistics(LogisticsBean logistics) {
        this.logistics = logistics;
    }

    /**
     * Shipment record holding a count, a ship code and one waybill progress object rather than a
     * list; getWaybillprocessinfo returns null until set.
     */
    public static class LogisticsBean {
        /**
         * count : 0
         * shipCode : string
         * waybillprocessinfo : {"waybillNo":"string","processInfo":"string","uploadTime":"string"}
         */

        private int count;
        private String shipCode;
        private WaybillprocessinfoBean waybillprocessinfo;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public WaybillprocessinfoBean getWaybillprocessinfo() {
            return waybillprocessinfo;
        }

        public void setWaybillprocessinfo(WaybillprocessinfoBean waybillprocessinfo) {
            this.waybillprocessinfo = waybillprocessinfo;
        }

        public String getShipCode() {
            return shipCode;
        }

        public void setShipCode(String shipCode) {
            this.shipCode = shipCode;
        }

        /**
         * A single progress entry with waybill number, info text and upload time, all Strings
         * passed through unchanged, so unset values read back as null.
         */
        public static class WaybillprocessinfoBean {
            /**
             * waybillNo : string
             * processInfo : string
             * uploadTime : string
             */

            private String waybillNo;
            private String processInfo;
            private String uploadTime;

            public String getWaybillNo() {
                return waybillNo;
            }

            public void setWaybillNo(String waybillNo) {
                this.waybillNo = waybillNo;
            }

            public String getProcessInfo() {
                return processInfo;
            }

            public void setProcessInfo(String processInfo) {
                this.processInfo = processInfo;
            }

            public String getUploadTime() {
                return uploadTime;
            }

            public void setUploadTime(String uploadTime) {
                this.uploadTime = uploadTime;
            }
        }
    }


    /**
     * order_status and order_cat are int codes kept as received; no check limits their values.
     */
    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public float getShip_price() {
        return ship_price;
    }

    public void setShip_price(float ship_price) {
        this.ship_price = ship_price;
    }

    public String getReceiver_telephone() {
        return receiver_telephone;
    }

    public void setReceiver_telephone(String receiver_telephone) {
        this.receiver_telephone = receiver_telephone;
    }

    public float getOrder_total_price() {
        return order_total_price;
    }

    public void setOrder_total_price(float order_total_price) {
        this.order_total_price = order_total_price;
    }

    public float getReduce_amount() {
        return reduce_amount;
    }

    public void setReduce_amount(float reduce_amount) {
        this.reduce_amount = reduce_amount;
    }

    public String getReceiver_area() {
        return receiver_area;
    }

    public void setReceiver_area(String receiver_area) {
        this.receiver_area = receiver_area;
    }

    public float getDis_price() {
        return dis_price;
    }

    public void setDis_price(float dis_price) {
        this.dis_price = dis_price;
    }

    public String getReceiver_area_info() {
        return receiver_area_info;
    }

    public void setReceiver_area_info(String receiver_area_info) {
        this.receiver_area_info = receiver_area_info;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    /**
     * Returns "" in place of null, so a caller can compare or concatenate without a null check;
     * for example after setGroup_code(null) this returns "" while the field itself is still null.
     */
    public String getGroup_code() {
        if(group_code!=null){
            return group_code;
        }else{
            return "";
        }
    }

    public void setGroup_code(String group_code) {
        this.group_code = group_code;
    }

    /**
     * Same null-to-empty rule as getGroup_code; the stored value stays null.
     */
    public String getMail_no() {
        if(mail_no!=null){
            return mail_no;
        }else{
            return  "";
        }

    }

    public void setMail_no(String mail_no) {
        this.mail_no = mail_no;
    }

    /**
     * Null becomes ""; any non-null value, including an empty one, passes through unchanged.
     */
    public String getReceiver_zip() {

        if(receiver_zip!=null){
            return receiver_zip;
        }else{
            return "";
        }
    }

    public void setReceiver_zip(String receiver_zip) {
        this.receiver_zip = receiver_zip;
    }

    /**
     * Tests for null first and otherwise returns the stored text, giving the same result as the
     * other null-safe getters.
     */
    public String getFinishTime() {
        if(finishTime==null){
            return "";
        }else{
            return finishTime;
        }

    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Returns "" until setConfirmTime stores a non-null value.
     */
    public String getConfirmTime() {
        if(confirmTime!=null){
            return confirmTime;
        }else{
            return "";
        }

    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public long getGroup_end_time() {
        return group_end_time;
    }

    public void setGroup_end_time(long group_end_time) {
        this.group_end_time = group_end_time;
    }

    public long getAutoReceiptCountdown() {
        return autoReceiptCountdown;
    }

    public void setAutoReceiptCountdown(long autoReceiptCountdown) {
        this.autoReceiptCountdown = autoReceiptCountdown;
    }

    /**
     * Returns "" when unset; getReturnOrderStatus in OrderItemRespond follows the same rule.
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
     * Null becomes "" here too, so an unset refund flag reads the same as one set to "".
     */
    public String getIsOrderRefund() {
        if(isOrderRefund!=null){
            return isOrderRefund;
        }else {
            return "";
        }

    }

    public void setIsOrderRefund(String isOrderRefund) {
        this.isOrderRefund = isOrderRefund;
    }

    /**
     * Same rule: a null is_refuse reads back as "".
     */
    public String getIs_refuse() {
        if(is_refuse!=null){
            return is_refuse;
        }else{
            return "";
        }
    }

    public void setIs_refuse(String is_refuse) {
        this.is_refuse = is_refuse;
    }

    public long getCancelOrderCountdown() {
        return cancelOrderCountdown;
    }

    public void setCancelOrderCountdown(long cancelOrderCountdown) {
        this.cancelOrderCountdown = cancelOrderCountdown;
    }

    public long getRefundCountdown() {
        return refundCountdown;
    }

    public void setRefundCountdown(long refundCountdown) {
        this.refundCountdown = refundCountdown;
    }

    /**
     * When the field is null a new empty ArrayList is built on every call, so items added to that
     * result are not kept; call setGoods_list to store a list. When the field is set, the stored
     * list itself comes back and changes to it show up in later calls.
     */
    public List<OrderDetailGoodsRespond> getGoods_list() {
        if(goods_list!=null){
            return goods_list;
        }else {
            return new ArrayList<>();
        }

    }

    public void setGoods_list(List<OrderDetailGoodsRespond> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * One line item: goods_count is a String and goods_price a float, each stored as given with no
     * check tying them to the order totals.
     */
    public static class OrderDetailGoodsRespond {
        private String goods_name;

        private float goods_price;

        private String goods_gsp_val;

        private int goods_id;

        private String goods_type;

        private String goods_count;

        private String goods_mainphoto_path;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public float getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(float goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_gsp_val() {
            return goods_gsp_val;
        }

        public void setGoods_gsp_val(String goods_gsp_val) {
            this.goods_gsp_val = goods_gsp_val;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        /**
         * Kept as a String, so numeric use needs parsing first; a null here passes through
         * unchanged.
         */
        public String getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(String goods_count) {
            this.goods_count = goods_count;
        }

        public String getGoods_mainphoto_path() {
            return goods_mainphoto_path;
        }

        public void setGoods_mainphoto_path(String goods_mainphoto_path) {
            this.goods_mainphoto_path = goods_mainphoto_path;
        }
    }
}
