/*
 * Carries one saved address: contact name and phone, province, city, area, street and detail text,
 * coordinates as strings, a default flag, a client checked mark and a distance. isDefault reads
 * defaultFlag, while checked is set only by callers, so the default address and the selected
 * address can differ.
 */
package com.brivadex.qm.booking.bean;

import java.io.Serializable;

/**
 * 收货（服务）地址；defaultFlag "0" 为默认地址，checked 为当前选中
 */
public class ReceiveAddressBean implements Serializable {

    String id;
    String name;
    String phone;
    String province;
    String city;
    String area;
    String street;
    String address;
    /**
     * lat and lon are strings here but doubles in AddressPostBean, so they must be parsed before
     * being passed to its setLat and setLon.
     */
    String lat;
    String lon;
    String defaultFlag;
    boolean checked;
    /**
     * distance has no setter; it stays 0.0 unless filled from outside this type's methods.
     */
    double distance;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * A missing flag counts as not default, because the literal is the receiver of equals.
     */
    public boolean isDefault() {
        return "0".equals(defaultFlag);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    /**
     * Distance from the position the list was asked for (loadAllAddressByLat), in km.
     */
    public double getDistance() {
        return distance;
    }
}
