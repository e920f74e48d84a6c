package com.brivadex.qm.business.bean;

/**
 * One tile of the merchant console's function grid; id is one of the BusiManaItem keys.
 */
public class BusiManaItemBean {
    String id;
    String name;
    Integer icon;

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

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }
}
