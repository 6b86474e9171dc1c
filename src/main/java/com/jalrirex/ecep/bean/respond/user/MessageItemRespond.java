/*
 * Plain bean for one campaign message, holding a title, content, an image string, a long begin
 * time and a page string.
 */
package com.jalrirex.ecep.bean.respond.user;

/**
 * 一条活动消息；page 是点开后要打开的 htmlPageId。
 */
public class MessageItemRespond {
    private String title;
    private String content;
    private String messageImage;
    /**
     * The begin time is a long and stays 0 when never set.
     */
    private long beginTime;
    /**
     * Held as text. Nothing here checks that it is set, so code opening the page should handle
     * null or empty values.
     */
    private String page;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessageImage() {
        return messageImage;
    }

    public void setMessageImage(String messageImage) {
        this.messageImage = messageImage;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
