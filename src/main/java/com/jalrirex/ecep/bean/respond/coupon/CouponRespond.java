/*
 * Wraps a list of CouponItemRespond entries, keeping the caller's list reference as is, null until
 * set.
 */
package com.jalrirex.ecep.bean.respond.coupon;

import java.util.List;

public class CouponRespond {

    private List<CouponItemRespond> centerlist;

    public List<CouponItemRespond> getCenterlist() {
        return centerlist;
    }

    public void setCenterlist(List<CouponItemRespond> centerlist) {
        this.centerlist = centerlist;
    }
}
