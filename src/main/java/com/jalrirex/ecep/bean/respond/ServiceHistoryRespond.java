/*
 * Plain bean holding the history entries in a field named rows; the getter returns that list as
 * stored, null if never set.
 */
package com.jalrirex.ecep.bean.respond;

import java.util.List;

/**
 * 客服历史记录列表。
 */
public class ServiceHistoryRespond {
    private List<ServiceHistoryItemRespond> rows;

    public List<ServiceHistoryItemRespond> getRows() {
        return rows;
    }

    public void setRows(List<ServiceHistoryItemRespond> rows) {
        this.rows = rows;
    }
}
