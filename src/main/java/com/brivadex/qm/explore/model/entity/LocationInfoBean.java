/*
 * Carries one chosen place between screens; being Serializable, it can travel in an Intent or
 * Bundle. Every field has a plain getter and setter and no logic, so callers may fill it in any
 * order. lat and lon default to 0.0 and the strings to null until set.
 */
package com.brivadex.qm.explore.model.entity;

import java.io.Serializable;

/**
 * A place picked on the map or taken from a shop: region, street address, description and coordinates.
 */
public class LocationInfoBean implements Serializable {

    String province;
    String city;
    String area;
    String address;
    String des;
    /**
     * These are doubles, while PublishDyBean takes lat and lon as strings, so copying a place into
     * a post needs a conversion.
     */
    double lat;
    double lon;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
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

}
