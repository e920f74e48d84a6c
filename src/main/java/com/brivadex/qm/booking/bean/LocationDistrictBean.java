/*
 * Describes one administrative district by code, display name and level, all kept as strings with
 * plain getters and setters.
 */
package com.brivadex.qm.booking.bean;

import java.io.Serializable;

/**
 * 行政区：level "0" 省，"1" 市，"2" 区
 */
public class LocationDistrictBean implements Serializable {

    String code;
    String name;
    /**
     * level is a string, not a number, so compare it with equals rather than ==.
     */
    String level;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
