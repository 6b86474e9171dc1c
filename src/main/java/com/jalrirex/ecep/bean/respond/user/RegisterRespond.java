/*
 * Holds the user data a registration response carries: user id, auth token, user name, an amount,
 * a verify string and a list of coupons. ConponlistBean describes one coupon with its amount,
 * minimum order amount, status, term and texts. Every member is a plain accessor, and nothing is
 * checked or derived.
 */
package com.jalrirex.ecep.bean.respond.user;

import java.util.List;

public class RegisterRespond {

    private String user_id;
    /**
     * BaseBiz sends the value stored under the preference key token as its X-AUTH-TOKEN header.
     * This field therefore affects requests only once it is saved there and a BaseBiz picks it up,
     * either at construction or through its token field.
     */
    private String token;
    private String userName;
    /**
     * Stored as a double, so sums of amounts can show binary rounding; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double allprice;
    private List<ConponlistBean> conponlist;
    private String verify;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public double getAllprice() {
        return allprice;
    }

    public void setAllprice(double allprice) {
        this.allprice = allprice;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<ConponlistBean> getConponlist() {
        return conponlist;
    }

    public void setConponlist(List<ConponlistBean> conponlist) {
        this.conponlist = conponlist;
    }

    /**
     * Static, so each coupon in conponlist can be created without a RegisterRespond instance.
     */
    public static class ConponlistBean {
        private String id;

        private double coupon_amount;
        private double coupon_order_amount;
        private String coupon_status;
        /**
         * Held as a String, so this class enforces no numeric range or unit on the term.
         */
        private String term_day;

        private String coupon_rule;
        private String coupon_name;
        private String coupon_code;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getCoupon_amount() {
            return coupon_amount;
        }

        public void setCoupon_amount(double coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public String getTerm_day() {
            return term_day;
        }

        public void setTerm_day(String term_day) {
            this.term_day = term_day;
        }

        public double getCoupon_order_amount() {
            return coupon_order_amount;
        }

        public void setCoupon_order_amount(double coupon_order_amount) {
            this.coupon_order_amount = coupon_order_amount;
        }

        public String getCoupon_rule() {
            return coupon_rule;
        }

        public void setCoupon_rule(String coupon_rule) {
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

        public String getCoupon_status() {
            return coupon_status;
        }

        public void setCoupon_status(String coupon_status) {
            this.coupon_status = coupon_status;
        }
    }
}
