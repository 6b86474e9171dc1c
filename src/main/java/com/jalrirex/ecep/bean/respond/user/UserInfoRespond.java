/*
 * Plain bean of five strings for the user profile page: the photo address, nickname, user name,
 * points and coupons.
 */
package com.jalrirex.ecep.bean.respond.user;

/**
 * 我的页面的用户信息；积分和优惠券数量都是文本。
 */
public class UserInfoRespond {
    private String photo_url;
    private String nickName;
    private String userName;
    /**
     * Points are kept as text, so arithmetic or numeric comparison needs parsing first. Parsing
     * fails on non-numeric or null text.
     */
    private String integral;
    /**
     * Same as integral: the coupon count is text and must be parsed before any numeric use.
     */
    private String coupon;

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }
}
