/*
 * Describes one entry of a reading history with plain getters and setters. The record's own id is
 * separate from infoId, which points at the item that was read.
 */
package com.brivadex.qm.pingan.bean;

import com.brivadex.qm.booking.bean.PicBean;

/**
 * One reading-history record: the information read (infoId, its type, title and cover) and when.
 */
public class HistoryBean {
    private String id;
    private String infoId;
    private String infoType;
    private String title;
    /**
     * Cover picture held as a PicBean from the booking package; it may be null when unset.
     */
    private PicBean coverImage;
    /**
     * Kept as a String, not a date, so any parsing or formatting is left to the caller.
     */
    private String updatedTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PicBean getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(PicBean coverImage) {
        this.coverImage = coverImage;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
