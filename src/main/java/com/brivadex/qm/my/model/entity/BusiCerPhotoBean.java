/*
 * One certificate picture slot: a name, a BusiCerEnum type and picType, the local path of a picked
 * picture, and url, key and bucket describing the copy on the server; clear resets only the server
 * side.
 */
package com.brivadex.qm.my.model.entity;

import com.brivadex.qm.my.myenum.BusiCerEnum;

public class BusiCerPhotoBean {
    String name;
    BusiCerEnum type;
    String picType;
    /** A picture picked on this device. */
    String path;
    /** A picture the server already holds. */
    String url;
    /**
     * key and bucket go with url; clear nulls all three together so they never describe different
     * uploads.
     */
    String key;
    String bucket;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BusiCerEnum getType() {
        return type;
    }

    public void setType(BusiCerEnum type) {
        this.type = type;
    }

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    /** Forgets the uploaded picture, so a newly picked one is uploaded again. */
    public void clear() {
        // path, name, type and picType survive, so the slot keeps its local picture after
        // clearing.
        url = null;
        key = null;
        bucket = null;
    }
}
