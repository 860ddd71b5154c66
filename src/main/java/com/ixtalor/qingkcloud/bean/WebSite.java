/*
 * Holds a single page address, readable through getWebUrl only.
 */
package com.ixtalor.qingkcloud.bean;

/**
 * A page address the server names for the app (help, about, login pages).
 */
public class WebSite {
    private String webUrl;

    public String getWebUrl() {
        return webUrl;
    }
}
