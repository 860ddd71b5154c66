/*
 * Read-only data holder for one report; schedule is text, so its states are matched as strings,
 * and detailUrl gives the page with the report's details.
 */
package com.ixtalor.qingkcloud.bean;

/**
 * One of the user's reports; schedule is "0" waiting, "1" refused, "3" checking or "4" passed.
 */
public class ReportBean {
    private String reportId;
    private String title;
    private String showTime;
    private String schedule;
    private String detailUrl;

    public String getTitle() {
        return title;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
