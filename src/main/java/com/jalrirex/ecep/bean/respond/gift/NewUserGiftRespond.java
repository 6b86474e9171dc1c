/*
 * Holds a list of coupon records, each a flat group of id, amount, term, rule, code, name and
 * status fields read and written through plain getters and setters. No method validates or
 * converts a value, and the outer getter returns the stored list itself, so changes made through
 * that list change this object.
 */
package com.jalrirex.ecep.bean.respond.gift;

import java.util.ArrayList;

/**
 * 新用户领取优惠券接口
 */
public class NewUserGiftRespond {
    /**
     * Stays null until setConponlist runs; the getter then returns null, not an empty list.
     */
    private ArrayList<CouponObj> conponlist;

    public ArrayList<CouponObj> getConponlist() {
        return conponlist;
    }

    public void setConponlist(ArrayList<CouponObj> conponlist) {
        this.conponlist = conponlist;
    }

    /**
     * One coupon entry with no link back to the enclosing list; its ints and floats default to 0
     * and its strings to null until set.
     */
    public static final class CouponObj {
        private int id;

        private float coupon_amount;

        private int term_day;

        private float coupon_order_amount;

        /**
         * coupon_rule and coupon_status are plain int codes with no range check, so any int value
         * is accepted and returned as stored.
         */
        private int coupon_rule;

        private String coupon_code;
        /**
         * 优惠券名称
         */
        private String coupon_name;
        /**
         * 优惠券状态
         */
        private int coupon_status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public float getCoupon_amount() {
            return coupon_amount;
        }

        public void setCoupon_amount(float coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public int getTerm_day() {
            return term_day;
        }

        public void setTerm_day(int term_day) {
            this.term_day = term_day;
        }

        public float getCoupon_order_amount() {
            return coupon_order_amount;
        }

        public void setCoupon_order_amount(float coupon_order_amount) {
            this.coupon_order_amount = coupon_order_amount;
        }

        public int getCoupon_rule() {
            return coupon_rule;
        }

        public void setCoupon_rule(int coupon_rule) {
            this.coupon_rule = coupon_rule;
        }

        public String getCoupon_code() {
            return coupon_code;
        }

        public void setCoupon_code(String coupon_code) {
            this.coupon_code = coupon_code;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public int getCoupon_status() {
            return coupon_status;
        }

        public void setCoupon_status(int coupon_status) {
            this.coupon_status = coupon_status;
        }
    }
}
