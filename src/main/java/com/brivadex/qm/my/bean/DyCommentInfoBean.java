/*
 * Comment record on a dynamic post, with author info, counters and two status flags. isLike and
 * isViolationFlag reduce the string flags to booleans. The like and comment setters let the caller
 * change counts and likeFlag on the loaded object without building a new one.
 */
package com.brivadex.qm.my.bean;

/***
 *
 * 动态上的评论信息
 *
 *
 */

public class DyCommentInfoBean {
    /**
     * "id": "string",
     * "createdTime": "string",
     * "dynamicId": "string",
     * "parentId": "string",
     * "userId": "string",
     * "nickname": "string",
     * "avatar": {
     * "bucket": "string",
     * "key": "string",
     * "url": "string"
     * },
     * "sex": "string",
     * "level": 0,
     * "content": "string",
     * "deleteFlag": "string",
     * "retweetNumber": 0,
     * "commentNumber": 0,
     * "readNumber": 0,
     */

    String id;
    String createdTime;
    String dynamicId;
    String parentId;
    String userId;
    String nickname;
    DyCommentAvatar avatar;
    String sex;
    int level;
    String content;
    String deleteFlag;
    int retweetNumber;
    int commentNumber;
    /**
     * likeNumber is not listed in the sample above but is mapped like the other counters.
     */
    int likeNumber;
    int readNumber;
    String likeFlag;//0点赞、1已取消
    String violationFlag;//违规标记 0否、1是

    /**
     * Returns true only when likeFlag is exactly "0". "1", null and any other value give false.
     */
    public boolean isLike(){
        if("0".equals(likeFlag)){
            return true;
        }
        return false;
    }
    /**
     * Returns true only when violationFlag is exactly "0". "1", null and any other value give
     * false.
     */
    public boolean isViolationFlag(){
        if("0".equals(violationFlag)){
            return true;
        }
        return false;
    }

    public String getId() {
        return id;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public DyCommentAvatar getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public int getLevel() {
        return level;
    }

    public String getContent() {
        return content;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public int getRetweetNumber() {
        return retweetNumber;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    /**
     * Changes only this object. Callers that update the like count should also update likeFlag
     * through setLikeFlag so isLike matches the count.
     */
    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public int getReadNumber() {
        return readNumber;
    }

    public String getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(String likeFlag) {
        this.likeFlag = likeFlag;
    }

    /**
     * Lets the comment counter be changed in place, for example raised by one after a reply is
     * posted.
     */
    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getViolationFlag() {
        return violationFlag;
    }

    /**
     * Static nested avatar holder. bucket and key are mapped fields but have no getters, so only
     * url can be read.
     */
    public static class DyCommentAvatar {
        /**
         * "bucket": "string",
         * "key": "string",
         * "url": "string"
         */
        String bucket;
        String key;
        String url;

        public String getUrl() {
            return url;
        }
    }
}
