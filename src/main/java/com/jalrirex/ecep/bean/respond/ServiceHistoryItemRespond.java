/*
 * Plain bean for one service history entry, holding its creation time, type, content and reply
 * text.
 */
package com.jalrirex.ecep.bean.respond;

/**
 * 一条客服记录：type "0" 客服服务，其他为商务合作；backContent 是回复。
 */
public class ServiceHistoryItemRespond {
    private long createTime;
    /**
     * type is a String, not an int, so comparisons against it must use string equality.
     */
    private String type;
    private String content;
    private String backContent;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBackContent() {
        return backContent;
    }

    public void setBackContent(String backContent) {
        this.backContent = backContent;
    }
}
