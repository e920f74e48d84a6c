package com.brivadex.qm.my.model.entity;

/**
 * Request body of addFav: what is favourited (type: 0 venue, 1 merchant) and its id.
 */
public class AddFavSubBean {
    String type;
    String relatedId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRelatedId() {
        return relatedId;
    }

    public void setRelatedId(String relatedId) {
        this.relatedId = relatedId;
    }
}
