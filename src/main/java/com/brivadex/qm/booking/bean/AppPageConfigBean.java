/*
 * Carries one page-function config entry from the server, and isDsiplay turns its show flag into a
 * visibility decision.
 */
package com.brivadex.qm.booking.bean;

public class AppPageConfigBean {
    String code;
    String description;
    String showFlag;
    String tag;
    String type;
    String url;

    /**
     * Returns false only when showFlag is exactly "1". A null or any other value means the entry
     * is shown.
     */
    public boolean isDsiplay() {
        if ("1".equals(this.showFlag)) {
            return false;
        }

        return true;
    }

    public String getType() {
        return this.type;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getTag() {
        return tag;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }

    public String getUrl() {
        return url;
    }
}
