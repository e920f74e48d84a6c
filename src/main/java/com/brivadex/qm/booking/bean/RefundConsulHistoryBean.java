/*
 * Read-only record of one history step: title, subtitle, content text and creation time, all
 * strings with only getters, so nothing in this type changes them.
 */
package com.brivadex.qm.booking.bean;

import java.io.Serializable;

/**
 * One step of a refund's negotiation history.
 */
public class RefundConsulHistoryBean implements Serializable {
    String title;
    String subtitle;
    String content;
    String createdTime;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
