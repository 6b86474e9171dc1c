/*
 * Holds two float amounts, pay and subpay, each read and set directly; unset values stay 0.
 */
package com.jalrirex.ecep.bean;

public class UserIntegralRespond {
    private float subpay;
    private float pay;

    public float getSubpay() {
        return subpay;
    }

    public void setSubpay(float subpay) {
        this.subpay = subpay;
    }

    public float getPay() {
        return pay;
    }

    public void setPay(float pay) {
        this.pay = pay;
    }
}
