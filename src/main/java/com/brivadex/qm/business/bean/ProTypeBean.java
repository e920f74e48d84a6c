package com.brivadex.qm.business.bean;

/**
 * A product type of the product management lists.
 */
public class ProTypeBean {
    int id;
    String name;

    public ProTypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
