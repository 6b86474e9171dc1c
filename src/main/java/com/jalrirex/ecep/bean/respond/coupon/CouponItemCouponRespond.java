/*
 * Describes one coupon as a plain holder, with a getter and setter for each field and no behaviour
 * of its own. Every value, including amounts, counts, times and status codes, is kept as a String,
 * so callers parse numbers and map codes themselves. Any field left unset is null. The couponinfos
 * list holds CouponItemCouponInfoRespond entries, a class with no fields, so each element carries
 * nothing beyond its presence. Strings and the list reference are stored and returned exactly as
 * given, with no copying or checks.
 */
package com.jalrirex.ecep.bean.respond.coupon;

import java.util.List;

public class CouponItemCouponRespond {

    /**
     * Kept as text even though its sample is numeric, so turning it into a time needs a parse to a
     * long first.
     */
    private String addTime;                      //优惠券添加时间  1488530110000,
    /**
     * Paired with coupon_big_amount as a range, but nothing in the class checks that this value
     * does not exceed the larger one.
     */
    private String coupon_Small_amount;          //优惠券额度的最小值
    /**
     * The class never compares this count with coupon_all_count. Whether a coupon is used up must
     * be worked out by the caller after parsing both.
     */
    private String coupon_acc;                   //记录此优惠券领用数  0,
    private String coupon_all_count;             //优惠券可领取总数量  10000,
    private String coupon_amount;                //优惠券金额  20,
    /**
     * A code held as text. coupon_amount and coupon_discount are both kept whatever its value, so
     * the caller picks which one applies by testing this string.
     */
    private String coupon_amount_type;           //该优惠券是否固定面值  0,
    /**
     * May be null, as its sample shows, so a caller must check for null before parsing a time from
     * it.
     */
    private String coupon_begin_time;            //优惠券定时开始时间  null,
    private String coupon_big_amount;            //优惠券额度的最大值 面值 20 ,
    private String coupon_count;                 //每人可领取数量  0,
    private String coupon_code;                  //优惠券编号  YC31069012,
    private String coupon_details;               //优惠券介绍详情  删的说觉死了三观,
    private String coupon_discount;              //优惠券折扣额度  0,
    /**
     * Same handling as coupon_begin_time: null is a normal value here and must be checked before
     * any parse.
     */
    private String coupon_end_time;              //优惠券定时结束时间  null,
    private String coupon_name;                  //优惠券名称  啊啊啊啊啊,
    private String coupon_order_amount;          //优惠券订单累计数  0,
    private String coupon_rule;                  //优惠券使用规则  是打算大叔,
    private String coupon_synopsis;              //优惠券简介  的撒打算,
    /**
     * Being a string, "0" and "0 " are different values, and null matches neither of the
     * documented states.
     */
    private String coupon_type;                  //优惠券的状态值 0 正常 1 失效 默认一般是0  0,
    private String coupon_user_type;             //优惠劵用户类型  0 ,
    /**
     * The element class has no fields. The setter keeps the caller's list rather than copying it.
     */
    private List<CouponItemCouponInfoRespond> couponinfos;
    /**
     * Stored as text, so a deleted check compares strings; an unset value is null, not "0".
     */
    private String deleteStatus;                //删除状态 0 未删除 1 已删除  1,
    /**
     * Has no link in code to coupon_count; any per-person limit check parses and compares the two
     * outside this class.
     */
    private String get_coupon_count;            //每人领取次数（包含已使用的次数）  0,
    private String get_type;                    //优惠券领取方式 0自动下发 1 定时领取  0,
    private String id;                          //id  54,
    /**
     * Holds several ids in one string, as its sample shows. The class does not split it, so
     * callers break it into separate ids themselves.
     */
    private String list_class;                  //这个优惠券是针对类目的适用产品类别  1,2
    /**
     * Same single-string form as list_class; an empty or null value gives no ids after splitting.
     */
    private String list_goods;                  //这个优惠券是针对商品的适用产品列表 1,2
    private String send_begin_time;             //优惠券下发开始时间  null,
    private String send_end_time;               //下发结束时间  null,
    /**
     * A code held as text. It is separate from get_type, and the class enforces no combination of
     * the two.
     */
    private String send_user_type;              // /优惠券下发类别 0 定向下发 1 任意领取 0,
    private String store;                       //优惠券使用的店铺  0,
    /**
     * A count held as text with no unit conversion; a caller adding it to a start time must parse
     * it first.
     */
    private String term_day;                    //优惠券有效期  0

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getCoupon_amount_type() {
        return coupon_amount_type;
    }

    public void setCoupon_amount_type(String coupon_amount_type) {
        this.coupon_amount_type = coupon_amount_type;
    }

    public String getCoupon_user_type() {
        return coupon_user_type;
    }

    public void setCoupon_user_type(String coupon_user_type) {
        this.coupon_user_type = coupon_user_type;
    }

    public String getCoupon_discount() {
        return coupon_discount;
    }

    public void setCoupon_discount(String coupon_discount) {
        this.coupon_discount = coupon_discount;
    }

    public String getCoupon_big_amount() {
        return coupon_big_amount;
    }

    public void setCoupon_big_amount(String coupon_big_amount) {
        this.coupon_big_amount = coupon_big_amount;
    }

    public String getCoupon_Small_amount() {
        return coupon_Small_amount;
    }

    public void setCoupon_Small_amount(String coupon_Small_amount) {
        this.coupon_Small_amount = coupon_Small_amount;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getCoupon_begin_time() {
        return coupon_begin_time;
    }

    public void setCoupon_begin_time(String coupon_begin_time) {
        this.coupon_begin_time = coupon_begin_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public String getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(String coupon_count) {
        this.coupon_count = coupon_count;
    }

    public String getCoupon_all_count() {
        return coupon_all_count;
    }

    public void setCoupon_all_count(String coupon_all_count) {
        this.coupon_all_count = coupon_all_count;
    }

    public String getCoupon_order_amount() {
        return coupon_order_amount;
    }

    public void setCoupon_order_amount(String coupon_order_amount) {
        this.coupon_order_amount = coupon_order_amount;
    }

    public String getCoupon_acc() {
        return coupon_acc;
    }

    public void setCoupon_acc(String coupon_acc) {
        this.coupon_acc = coupon_acc;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getSend_begin_time() {
        return send_begin_time;
    }

    public void setSend_begin_time(String send_begin_time) {
        this.send_begin_time = send_begin_time;
    }

    public String getSend_end_time() {
        return send_end_time;
    }

    public void setSend_end_time(String send_end_time) {
        this.send_end_time = send_end_time;
    }

    public String getTerm_day() {
        return term_day;
    }

    public void setTerm_day(String term_day) {
        this.term_day = term_day;
    }

    public String getCoupon_details() {
        return coupon_details;
    }

    public void setCoupon_details(String coupon_details) {
        this.coupon_details = coupon_details;
    }

    public String getCoupon_synopsis() {
        return coupon_synopsis;
    }

    public void setCoupon_synopsis(String coupon_synopsis) {
        this.coupon_synopsis = coupon_synopsis;
    }

    public String getCoupon_rule() {
        return coupon_rule;
    }

    public void setCoupon_rule(String coupon_rule) {
        this.coupon_rule = coupon_rule;
    }

    public String getSend_user_type() {
        return send_user_type;
    }

    public void setSend_user_type(String send_user_type) {
        this.send_user_type = send_user_type;
    }

    public String getGet_type() {
        return get_type;
    }

    public void setGet_type(String get_type) {
        this.get_type = get_type;
    }

    public String getGet_coupon_count() {
        return get_coupon_count;
    }

    public void setGet_coupon_count(String get_coupon_count) {
        this.get_coupon_count = get_coupon_count;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getList_goods() {
        return list_goods;
    }

    public void setList_goods(String list_goods) {
        this.list_goods = list_goods;
    }

    public String getList_class() {
        return list_class;
    }

    public void setList_class(String list_class) {
        this.list_class = list_class;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<CouponItemCouponInfoRespond> getCouponinfos() {
        return couponinfos;
    }

    /**
     * Keeps the reference passed in; passing null returns the field to its unset state.
     */
    public void setCouponinfos(List<CouponItemCouponInfoRespond> couponinfos) {
        this.couponinfos = couponinfos;
    }
}
