/*
 * Builds the publish-post body through setters only. picList holds PicInfoBean entries, each
 * pairing a storage key with its bucket, so pictures are uploaded before this body is filled.
 */
package com.brivadex.qm.explore.model.entity;

import java.util.List;

/**
 * Body of the publish-post request. userType "0" user, "1" merchant; visibleType "0" everyone,
 * "1" only me; each picture is an uploaded file's key in its bucket.
 */
public class PublishDyBean {
    String userType;
    String visibleType;
    String content;
    String address;
    /**
     * lon and lat are strings here, unlike the double coordinates of LocationInfoBean and
     * CreateNewActiBean, so callers convert them before setting.
     */
    String lon;
    String lat;
    String merchantId;
    /**
     * Stays null unless set, so a post without pictures either leaves it unset or sets an empty
     * list.
     */
    List<PicInfoBean> picList;

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVisibleType(String visibleType) {
        this.visibleType = visibleType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setPicList(List<PicInfoBean> picList) {
        this.picList = picList;
    }

    public static class PicInfoBean {
        String key;
        String bucket;

        public void setKey(String key) {
            this.key = key;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }
    }
}
