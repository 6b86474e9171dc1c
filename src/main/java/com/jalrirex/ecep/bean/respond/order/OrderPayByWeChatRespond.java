/*
 * Plain bean of seven string fields holding the payment request parameters. Every value, including
 * the timestamp, is kept as text.
 */
package com.jalrirex.ecep.bean.respond.order;

/**
 * 微信支付 PayReq 所需的参数。
 */
public class OrderPayByWeChatRespond {
    private String appId;
    private String partnerId;
    private String prepayId;
    /**
     * The field is called packageStr because package is a reserved word in Java and cannot name a
     * field.
     */
    private String packageStr;
    private String nonceStr;
    /**
     * This timestamp is a String, unlike the long time fields in other beans, so it needs no
     * conversion before being passed on as text.
     */
    private String timeStamp;
    /**
     * Null until set, like every field here. Nothing in this class checks that all seven values
     * are present.
     */
    private String paySign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public void setPackageStr(String packageStr) {
        this.packageStr = packageStr;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }
}
