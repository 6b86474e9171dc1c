/*
 * Holds order counts for five status codes, one int per code. A count that is never set stays at
 * Java's default 0, so a zero cannot tell an absent code from an empty one.
 */
package com.jalrirex.ecep.bean.respond.user;

public class UserOrderNumRespond {
    /**
     * The fields are not in numeric order of their codes, and nothing here depends on their
     * declaration order.
     */
    private int status_20;
    private int status_30;
    private int status_40;
    private int status_10;
    private int status_90;

    public int getStatus_20() {
        return status_20;
    }

    public void setStatus_20(int status_20) {
        this.status_20 = status_20;
    }

    public int getStatus_30() {
        return status_30;
    }

    public void setStatus_30(int status_30) {
        this.status_30 = status_30;
    }

    public int getStatus_40() {
        return status_40;
    }

    public void setStatus_40(int status_40) {
        this.status_40 = status_40;
    }

    public int getStatus_10() {
        return status_10;
    }

    public void setStatus_10(int status_10) {
        this.status_10 = status_10;
    }

    public int getStatus_90() {
        return status_90;
    }

    public void setStatus_90(int status_90) {
        this.status_90 = status_90;
    }
}
