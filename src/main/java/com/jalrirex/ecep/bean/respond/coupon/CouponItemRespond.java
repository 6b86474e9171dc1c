/*
 * Describes one coupon together with the current user's relation to it, using ints, a long and a
 * float for numeric values. Fields default to 0 until set, and 0 is itself a documented code for
 * several of them, so an unset field reads the same as its first state. Besides the data fields it
 * has an isOperation flag that starts false and is changed only through its setter. No other
 * member of the class reads it.
 */
package com.jalrirex.ecep.bean.respond.coupon;

public class CouponItemRespond {

    /**
     * Defaults to 0 when no value is set, so whether an id is present cannot be judged from this
     * field alone.
     */
    private int id;                 //优惠券ID(updateStatus值为(1、2、3)时才存在)
    private long addTime;             //优惠券添加时间
    private int deleteStatus;       //删除状态 0 未删除 1 已删除
    private String coupon_name;     //优惠券名称
    /**
     * The class only holds this code: under 0 the value sits in the int coupon_amount, under 1 the
     * rate sits in the float coupon_discount, and neither is computed here.
     */
    private int coupon_amount_type; //该优惠券是否固定面值 0:固定面值 1:折扣额度
    /**
     * A float, so a rate such as 0.85 is held only approximately; rounding is needed before
     * display.
     */
    private float coupon_discount;  //优惠券折扣额度
    private int coupon_big_amount;  //优惠券额度的最大值 面值 20
    private int coupon_Small_amount;//优惠券额度的最小值 没用到 0
    private int coupon_amount;      //优惠券额度
    /**
     * Unlike addTime, the begin and end times are Strings, so comparing them with the current time
     * needs a parse.
     */
    private String coupon_begin_time;     //优惠券开始时间
    private String coupon_end_time;       //优惠券结束时间
    private int coupon_count;       //每人可领取数量
    private int coupon_all_count;   //优惠券可领取总数量
    private int coupon_order_amount;    //优惠券订单累计数  ???
    /**
     * A default of 0 reads the same as the normal state, so an unset value looks valid.
     */
    private int coupon_type;            //优惠券的状态值 0 正常 1 失效 默认一般是0
    private String coupon_details;      //优惠券介绍详情
    /**
     * The int is stored without a range check, so codes outside 0 to 2 pass through unchanged.
     */
    private int coupon_rule;            //优惠券使用规则 0:全场通用 1:分类通用 2:商品通用
    private int get_type;               //优惠券领取方式 0:自动下发 1:定时领取 2:积分兑换 3:用户卡券码
    private int get_coupon_count;       //每人领取次数(包含已使用)
    private String coupon_code;         //优惠券编码
    private String coupon_sn;         //优惠券标识码

    /**
     * A default of 0 reads as off the shelf, the same as an explicit 0.
     */
    private int status;                 //0:下架 未下架 1:上架 2：已失效(coupon_type对应的值）
    /**
     * This flag and coupon_info_status apply to two different issuing modes. The class keeps both
     * and does not say which applies, so a caller chooses by the coupon's mode.
     */
    private int any_coupon_info_status; //1：已领取  0：未领取  任意人使用
    private int coupon_info_status;     //1：已使用  0：未使用  定向下发 领取券

    public int getCoupon_info_status() {
        return coupon_info_status;
    }

    public void setCoupon_info_status(int coupon_info_status) {
        this.coupon_info_status = coupon_info_status;
    }

    public int getAny_coupon_info_status() {
        return any_coupon_info_status;
    }

    public void setAny_coupon_info_status(int any_coupon_info_status) {
        this.any_coupon_info_status = any_coupon_info_status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public int getCoupon_amount_type() {
        return coupon_amount_type;
    }

    public void setCoupon_amount_type(int coupon_amount_type) {
        this.coupon_amount_type = coupon_amount_type;
    }

    public float getCoupon_discount() {
        return coupon_discount;
    }

    public void setCoupon_discount(float coupon_discount) {
        this.coupon_discount = coupon_discount;
    }

    public int getCoupon_big_amount() {
        return coupon_big_amount;
    }

    public void setCoupon_big_amount(int coupon_big_amount) {
        this.coupon_big_amount = coupon_big_amount;
    }

    public int getCoupon_Small_amount() {
        return coupon_Small_amount;
    }

    public void setCoupon_Small_amount(int coupon_Small_amount) {
        this.coupon_Small_amount = coupon_Small_amount;
    }

    public int getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(int coupon_amount) {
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

    public int getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(int coupon_count) {
        this.coupon_count = coupon_count;
    }

    public int getCoupon_all_count() {
        return coupon_all_count;
    }

    public void setCoupon_all_count(int coupon_all_count) {
        this.coupon_all_count = coupon_all_count;
    }

    public int getCoupon_order_amount() {
        return coupon_order_amount;
    }

    public void setCoupon_order_amount(int coupon_order_amount) {
        this.coupon_order_amount = coupon_order_amount;
    }

    public int getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(int coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getCoupon_details() {
        return coupon_details;
    }

    public void setCoupon_details(String coupon_details) {
        this.coupon_details = coupon_details;
    }

    public int getCoupon_rule() {
        return coupon_rule;
    }

    public void setCoupon_rule(int coupon_rule) {
        this.coupon_rule = coupon_rule;
    }

    public int getGet_type() {
        return get_type;
    }

    public void setGet_type(int get_type) {
        this.get_type = get_type;
    }

    public int getGet_coupon_count() {
        return get_coupon_count;
    }

    public void setGet_coupon_count(int get_coupon_count) {
        this.get_coupon_count = get_coupon_count;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getCoupon_sn() {
        return coupon_sn;
    }

    public void setCoupon_sn(String coupon_sn) {
        this.coupon_sn = coupon_sn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Under JavaBeans naming a boolean read through isOperation gives a bean property called
     * operation, not isOperation.
     */
    public boolean isOperation() {
        return isOperation;
    }

    /**
     * The only way to change the flag once the object exists; no other member sets or resets it.
     */
    public void setOperation(boolean operation) {
        isOperation = operation;
    }

    /**
     * Declared after the methods but still set when the object is built. The explicit false is the
     * same as the boolean default.
     */
    private boolean isOperation = false;   //是否在操作中


}
