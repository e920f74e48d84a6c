/*
 * Holds one post as read from the server: its author, text, pictures, place, counters, a linked
 * ActivityBean and flags for the current user's like and for compliance. The four counters and
 * likeFlag have setters and can be changed in place; everything else is read-only. picList entries
 * are DyPicBean values, whose urlOfThumb200 and url DyPictureAdapter uses for the grid and the
 * viewer. Every nested type is Serializable, as Java serialization of the outer class requires.
 */
package com.brivadex.qm.explore.bean;

import java.io.Serializable;
import java.util.List;

public class DyInfoBean implements Serializable {
    String id;
    String userType;
    String type;
    String visibleType;
    String merchantId;
    String userId;
    String activityId;
    String nickname;
    DyAvatarBean avatar;

    String sex;
    int level;// "等级",
    String content;// "内容",
    /**
     * This is the list type that DyPictureAdapter.update accepts.
     */
    List<DyPicBean> picList;

    String address;
    /**
     * These coordinates are primitive doubles, so missing ones read as 0.0, unlike ActivityBean's
     * BigDecimal coordinates.
     */
    double lon;
    double lat;
    String geoCode;
    int retweetNumber;// "转发数",
    int commentNumber;// "评论数",
    int likeNumber;// "点赞数",
    int readNumber;// "观看数",

    ActivityBean activity;

    String createdTime;
    String likeFlag;//当前用户是否点赞
    String violationFlag; // "1 合规"

    /**
     * Returns true only when likeFlag is exactly "0"; null, "1" or any other value gives false. A
     * call to setLikeFlag changes the result immediately.
     */
    public boolean isLike() {
        if ("0".equals(likeFlag)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for "1"; null or any other value counts as not compliant.
     */
    public boolean isCompliance() {
        if ("1".equals(violationFlag)) {
            return true;
        }
        return false;
    }


    public String getId() {
        return id;
    }

    public String getUserType() {
        return userType;
    }

    public String getType() {
        return type;
    }

    public String getVisibleType() {
        return visibleType;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getUserId() {
        return userId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getNickname() {
        return nickname;
    }

    public DyAvatarBean getAvatar() {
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

    public List<DyPicBean> getPicList() {
        return picList;
    }

    public String getAddress() {
        return address;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public String getGeoCode() {
        return geoCode;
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

    public int getReadNumber() {
        return readNumber;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getLikeFlag() {
        return likeFlag;
    }

    /**
     * This setter leaves likeNumber alone, so a caller changing the like state updates the count
     * separately through setLikeNumber.
     */
    public void setLikeFlag(String likeFlag) {
        this.likeFlag = likeFlag;
    }

    public void setRetweetNumber(int retweetNumber) {
        this.retweetNumber = retweetNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public void setReadNumber(int readNumber) {
        this.readNumber = readNumber;
    }

    /**
     * Holds the author's avatar, with two thumbnail addresses besides url, and all five values
     * have getters.
     */
    public static class DyAvatarBean implements Serializable {
        String url;
        String key;
        String bucket;
        String urlOfThumb200;
        String urlOfThumb80;

        public String getBucket() {
            return bucket;
        }

        public String getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlOfThumb80() {
            return urlOfThumb80;
        }

        public String getUrlOfThumb200() {
            return urlOfThumb200;
        }
    }

    /**
     * Holds one picture: DyPictureAdapter shows urlOfThumb200 in the grid and passes url to the
     * viewer.
     */
    public static class DyPicBean implements Serializable {
        String url;
        String key;
        String bucket;
        String urlOfThumb200;

        public String getBucket() {
            return bucket;
        }

        public String getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlOfThumb200() {
            return urlOfThumb200;
        }
    }
}
