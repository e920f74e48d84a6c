/*
 * Pairs a list of ids with one enable status and a key, and is passed to
 * SceneManaVenuePresenter.changeVenueStatus.
 */
package com.brivadex.qm.business.model.entity;

public class IdsStatusBean {
    /*
    enable (string, optional): 状态 ,
    idList (Array[string], optional): 项目id集合
    */
    String[] idList;
    String enable;
    /**
     * Not in the field list above; key has a setter but no getter, unlike idList and enable.
     */
    String key;

    public void setIdList(String[] idList) {
        this.idList = idList;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String[] getIdList() {
        return idList;
    }

    public String getEnable() {
        return enable;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
