/*
 * Carries a shop sign-up form: contact name and phone, type, service details, a split address,
 * coordinates and chosen category ids. Every field has a plain getter and setter with no checks,
 * so empty, null or malformed values pass through unchanged.
 */
package com.brivadex.qm.my.model.entity;

import java.util.List;

public class ShoperSignUpBean {
    String name;
    String phone;
    String type;
    String serviceDetail;
    /**
     * The address is kept as separate province, city, area and street parts plus a free-text
     * address line, and nothing here joins them or checks that they agree.
     */
    String province;
    String city;
    String area;
    String street;
    String address;
    /**
     * Longitude and latitude are kept as strings and never parsed or range-checked, so any text,
     * including an empty one, is accepted.
     */
    String lon;
    String lat;
    List<String> categoryIdList;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getServiceDetail() {
        return serviceDetail;
    }

    public void setServiceDetail(String serviceDetail) {
        this.serviceDetail = serviceDetail;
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

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public List<String> getCategoryIdList() {
        return categoryIdList;
    }

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show up
     * here; null is accepted as is.
     */
    public void setCategoryIdList(List<String> categoryIdList) {
        this.categoryIdList = categoryIdList;
    }
}
