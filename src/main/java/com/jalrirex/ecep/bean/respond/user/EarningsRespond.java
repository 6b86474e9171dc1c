/*
 * Top-level earnings data: an overall total kept as a String, unlike the float monthly totals, and
 * the list of per-month groups.
 */
package com.jalrirex.ecep.bean.respond.user;

import java.util.ArrayList;

public class EarningsRespond {
    private String totalGain;
    private ArrayList<EarningsItemRespond> month_record;

    public String getTotalGain() {
        return totalGain;
    }

    public void setTotalGain(String totalGain) {
        this.totalGain = totalGain;
    }

    public ArrayList<EarningsItemRespond> getMonth_record() {
        return month_record;
    }

    public void setMonth_record(ArrayList<EarningsItemRespond> month_record) {
        this.month_record = month_record;
    }
}
