/*
 * Read-only data holder for one notification; every field, the display time included, is a string,
 * and messageId and messageType have no getter here.
 */
package com.ixtalor.qingkcloud.bean;

/**
 * One notification message; linkUrl is empty when the message opens no page.
 */
public class NotificationMessage {
    private String messageId;
    private String messageType;
    private String title;
    private String content;
    private String showTime;
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
