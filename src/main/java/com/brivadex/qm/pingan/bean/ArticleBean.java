/*
 * Holds one feed article: ids and type flags, the text, a cover image, counters, the like state
 * and an update time, with a plain getter and setter for each field and no checks.
 */
package com.brivadex.qm.pingan.bean;

import com.brivadex.qm.booking.bean.PicBean;

/**
 * One article of the pingan feed (an information record of type "0"); articleType "0" is the small row layout.
 */
public class ArticleBean {
    private String id;
    private String title;
    /**
     * Kept apart from articleType; both are strings, and neither is checked here against allowed
     * values.
     */
    private String type;
    private String articleType;
    private String content;
    /**
     * A PicBean, not a ready address; it is null until set.
     */
    private PicBean coverImage;
    /**
     * readCount and likeCount are ints that read as 0 when never set, and the setters accept
     * negatives.
     */
    private int readCount;
    private int likeCount;
    /**
     * The accessors are named getIsLike and setIsLike rather than isLike; anything that matches
     * accessors by name has to use these names.
     */
    private boolean isLike;
    /**
     * Kept as the raw string given, with no parsing or format check.
     */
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

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public PicBean getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(PicBean coverImage) {
        this.coverImage = coverImage;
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
