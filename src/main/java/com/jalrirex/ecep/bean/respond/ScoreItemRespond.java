/*
 * Plain bean for one score entry: a text description and a long timestamp, stored and returned as
 * given.
 */
package com.jalrirex.ecep.bean.respond;

/**
 * 一条积分记录：说明文字和添加时间（毫秒）。
 */
public class ScoreItemRespond {
    private String content;
    private long addTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }
}
