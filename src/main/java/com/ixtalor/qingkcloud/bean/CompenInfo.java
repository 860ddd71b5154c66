/*
 * Data holder for one site component, read through getters only; status is text, so compare it as
 * a string such as "1", not as a number.
 */
package com.ixtalor.qingkcloud.bean;

/**
 * A component of the site: its name, its page and whether it is open ("1") or closed ("0").
 */
public class CompenInfo {
    private String componentId;
    private String componentName;
    private String platformUrl;
    private String status;

    public String getComponentName() {
        return componentName;
    }

    public String getPlatformUrl() {
        return platformUrl;
    }

    public String getStatus() {
        return status;
    }
}
