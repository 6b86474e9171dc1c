/*
 * Groups one month's earnings: a monthly total, its record list and a year-month label, plus a
 * flag kept beside the server data for the list's expand state.
 */
package com.jalrirex.ecep.bean.respond.user;

import java.util.ArrayList;

public class EarningsItemRespond {
    private float monthTotalGain;
    private ArrayList<EarningsItemContentRespond> recordList;
    private String yearMonthStr;
    /**
     * Defaults to false until setExpanded is called; under a field-based JSON mapper, a payload
     * key with this field's name would also set it.
     */
    private boolean isExpanded;//是否是展开的

    public float getMonthTotalGain() {
        return monthTotalGain;
    }

    public void setMonthTotalGain(float monthTotalGain) {
        this.monthTotalGain = monthTotalGain;
    }

    public ArrayList<EarningsItemContentRespond> getRecordList() {
        return recordList;
    }

    public void setRecordList(ArrayList<EarningsItemContentRespond> recordList) {
        this.recordList = recordList;
    }

    public String getYearMonthStr() {
        return yearMonthStr;
    }

    public void setYearMonthStr(String yearMonthStr) {
        this.yearMonthStr = yearMonthStr;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
