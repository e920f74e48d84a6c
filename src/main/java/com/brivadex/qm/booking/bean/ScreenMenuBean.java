/*
 * One node of a filter menu tree: id and name, parent id and name, a coordinate pair, a client
 * checked mark and a list of child nodes of the same type. Parents are recorded as copied id and
 * name strings, not object references, so renaming a parent does not update its children.
 */
package com.brivadex.qm.booking.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选菜单项（分类、区域、距离、场馆服务），可带子菜单
 */
public class ScreenMenuBean implements Serializable {

    String id;
    String name;
    String parentId;
    String parentName;
    /**
     * lat and lon are doubles and stay 0.0 for a node that carries no position.
     */
    double lat;
    double lon;
    boolean checked;
    List<ScreenMenuBean> childList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<ScreenMenuBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ScreenMenuBean> childList) {
        this.childList = childList;
    }
}
