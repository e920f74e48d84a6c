/*
 * Mutable request body for saving an address, filled through setters, with only a few fields
 * readable back. Coordinates are doubles here, while ReceiveAddressBean keeps them as strings.
 */
package com.brivadex.qm.booking.model.entity;


/**
 * Request body of adding or changing a delivery address. sex: "0" man, "1" woman; defaultFlag "0" marks the default address.
 */
public class AddressPostBean {
    String id;
    String name;
    String phone;
    /**
     * sex can be set to any string through setSex, or to one of the two fixed codes through setMan
     * and setWomen.
     */
    String sex;
    String province;
    String city;
    String area;
    String street;
    String address;
    double lat;
    double lon;
    /**
     * defaultFlag has a setter but no getter, so code here writes it and never reads it.
     */
    String defaultFlag;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    /**
     * Writes "0" directly and overwrites any value given earlier through setSex; setWomen does the
     * same with "1".
     */
    public void setMan() {
        this.sex = "0";
    }

    public void setWomen() {
        this.sex = "1";
    }
}
