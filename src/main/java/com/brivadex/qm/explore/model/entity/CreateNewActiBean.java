/*
 * Collects the fields of a new activity through setters only. There are no getters, so the values
 * leave the object solely through its fields, as a serializer reads them. Primitive fields that
 * are never set keep their defaults: totalNumber stays 0 and lat and lon stay 0.0. Unset String
 * and BigDecimal fields stay null.
 */
package com.brivadex.qm.explore.model.entity;

import java.math.BigDecimal;

/**
 * Body of the create-activity request. tollFlag "0" paid (averagePrice per person), "1" free;
 * initiatorUserType "0" user, "1" merchant; day is "yyyy-MM-dd", times "HH:mm:ss".
 */
public class CreateNewActiBean {
    String type;
    String categoryId;
    String categoryName;
    String day;
    String startTime;
    String endTime;
    String applyStartDateTime;
    String applyEndDateTime;
    /**
     * Number of places in the activity; as an int it reads as 0 when unset, never as null.
     */
    int totalNumber;
    /**
     * BigDecimal keeps the per-person price exact, without the binary rounding a double gives
     * amounts such as 0.1.
     */
    BigDecimal averagePrice;
    String tollFlag;
    String province;
    String city;
    String area;
    String street;
    /**
     * Plain doubles, so a place that was never set reads as 0.0, 0.0 rather than as missing.
     */
    double lat;
    double lon;
    String addressShortName;
    String address;
    String explanation;
    String sexRestrict;
    String detail;
    String rule;
    String merchantId;
    String initiatorUserType;
    String initiatorPhone;

    public void setType(String type) {
        this.type = type;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setApplyStartDateTime(String applyStartDateTime) {
        this.applyStartDateTime = applyStartDateTime;
    }

    public void setApplyEndDateTime(String applyEndDateTime) {
        this.applyEndDateTime = applyEndDateTime;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setAveragePrice(BigDecimal averagePrice) {
        this.averagePrice = averagePrice;
    }

    public void setTollFlag(String tollFlag) {
        this.tollFlag = tollFlag;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setAddressShortName(String addressShortName) {
        this.addressShortName = addressShortName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setSexRestrict(String sexRestrict) {
        this.sexRestrict = sexRestrict;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setInitiatorUserType(String initiatorUserType) {
        this.initiatorUserType = initiatorUserType;
    }

    public void setInitiatorPhone(String initiatorPhone) {
        this.initiatorPhone = initiatorPhone;
    }
}
