/*
 * Read-only data holder for one topic; its id, title, content, display time and score are all
 * strings, and cusId has no getter.
 */
package com.ixtalor.qingkcloud.bean;

public class Topic {
    private String topicId;
    private String cusId;
    private String title;
    private String content;
    private String showTime;
    private String score;

    public String getTopicId() {
        return topicId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getScore() {
        return score;
    }
}
