package com.brivadex.qm.business.bean;

/**
 * A product row of the product management lists; type is the id of its ProTypeBean.
 */
public class ProBean {
    int id;
    int type;
    String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
