/*
 * Serializable holder of a merchant's fields with getters and setters only. Nothing is validated,
 * so any field, the delivery list included, may be null. Being Serializable lets it travel as an
 * Intent extra or inside a Bundle.
 */
package com.brivadex.qm.my.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A merchant's public info as shown on order details: name, phone, place, delivery terms.
 */
public class BusinessInfoBean implements Serializable {

    String id;
    String name;
    String contactNumber;
    /**
     * The address is stored in parts, from province down to street, plus a free address line;
     * nothing here joins them.
     */
    String province;
    String city;
    String area;
    String street;
    String address;
    /**
     * Coordinates are kept as text, so a caller must parse them before any map or distance use.
     */
    String lat;
    String lon;
    /**
     * The fee is text too; no unit or number format is enforced here.
     */
    String deliveryFee;
    /**
     * Despite its name this is a List, so duplicates and the received order are kept as given.
     */
    List<String> deliveryTypeSet;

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

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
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

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public List<String> getDeliveryTypeSet() {
        return deliveryTypeSet;
    }

    public void setDeliveryTypeSet(List<String> deliveryTypeSet) {
        this.deliveryTypeSet = deliveryTypeSet;
    }

}
