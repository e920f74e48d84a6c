package com.brivadex.qm.booking.model.entity;

import java.util.List;

/**
 * Request body naming records by id (cart lines, addresses, venue sites, favourites); key scopes them (a merchant id).
 */
public class IdsBean {
    String[] idList;
    String key;

    public String[] getIdList() {
        return idList;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setIdList(String[] idList) {
        this.idList = idList;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList == null ? null : idList.toArray(new String[0]);
    }
}
