/*
 * Wraps the message list under the records key. The list is null until set.
 */
package com.jalrirex.ecep.bean.respond.user;

import java.util.List;

/**
 * 消息中心的活动消息列表。
 */
public class MessageRespond {
    private List<MessageItemRespond> records;

    public List<MessageItemRespond> getRecords() {
        return records;
    }

    public void setRecords(List<MessageItemRespond> records) {
        this.records = records;
    }
}
