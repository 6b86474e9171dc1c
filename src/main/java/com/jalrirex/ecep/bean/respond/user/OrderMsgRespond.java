/*
 * Wraps the order message list under the rows key. The list is null until set.
 */
package com.jalrirex.ecep.bean.respond.user;

import java.util.List;

/**
 * 订单消息列表。
 */
public class OrderMsgRespond {
    private List<OrderMsgItemRespond> rows;

    public List<OrderMsgItemRespond> getRows() {
        return rows;
    }

    public void setRows(List<OrderMsgItemRespond> rows) {
        this.rows = rows;
    }
}
