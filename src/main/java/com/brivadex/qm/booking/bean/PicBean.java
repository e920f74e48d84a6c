/*
 * An image reference with a storage bucket, a key and URLs in three sizes. It extends
 * SimpleBannerInfo, but getXBannerUrl returns null, so the addresses are available only through
 * the url getters. Setters exist for the three URL fields only; bucket and key can be filled only
 * through package access.
 */
package com.brivadex.qm.booking.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.io.Serializable;

public class PicBean extends SimpleBannerInfo implements Serializable {
    /**
     * bucket : string  空间
     * key : string 文件名
     * url : string  地址
     * urlOfThumb200 : string 200缩略图
     * urlOfThumb80 : string 80缩略图
     */

    String bucket;
    String key;
    String url;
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

    public String getUrlOfThumb200() {
        return urlOfThumb200;
    }

    public String getUrlOfThumb80() {
        return urlOfThumb80;
    }


    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlOfThumb200(String urlOfThumb200) {
        this.urlOfThumb200 = urlOfThumb200;
    }

    public void setUrlOfThumb80(String urlOfThumb80) {
        this.urlOfThumb80 = urlOfThumb80;
    }

    @Override
    public Object getXBannerUrl() {
        return null;
    }
}
