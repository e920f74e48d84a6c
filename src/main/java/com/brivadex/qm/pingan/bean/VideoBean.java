/*
 * Describes one video item: its cover, the video file, its duration, read and like counters, and
 * the like state. It has only plain getters and setters.
 */
package com.brivadex.qm.pingan.bean;

import com.brivadex.qm.booking.bean.PicBean;

/**
 * One video of the pingan feed (an information record of type "1").
 */
public class VideoBean {
    private String id;
    private String title;
    private String type;
    /**
     * coverImage and video are both PicBean, the same holder used for pictures, and either can be
     * null when unset.
     */
    private PicBean coverImage;
    private PicBean video;
    /**
     * This is an Integer, so it can be null; unbox it only after a null check, for example before
     * passing it to a method that takes a long, such as DateTiemUtil.secondToTime.
     */
    private Integer videoDuration;// 视频时长(秒)
    /**
     * readCount and likeCount are primitive ints, so a missing value reads as 0 rather than null,
     * unlike videoDuration.
     */
    private int readCount;
    private int likeCount;
    /**
     * This is a primitive boolean, so it reads false when unset. Its accessors are named getIsLike
     * and setIsLike rather than the usual isLike form.
     */
    private boolean isLike;
    private String updatedTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PicBean getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(PicBean coverImage) {
        this.coverImage = coverImage;
    }

    public PicBean getVideo() {
        return video;
    }

    public void setVideo(PicBean video) {
        this.video = video;
    }

    public Integer getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(Integer videoDuration) {
        this.videoDuration = videoDuration;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean getIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
