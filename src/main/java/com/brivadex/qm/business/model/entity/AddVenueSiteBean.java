/*
 * Carries the fields of a venue site create or change request. It has setters only, so its values
 * leave the object only when the request body is serialized.
 */
package com.brivadex.qm.business.model.entity;

/**
 * Body of the create / change venue site requests. status "0" open, "1" closed; times are
 * "HH:mm:ss".
 */
public class AddVenueSiteBean {
    String id;
    String categoryId;
    String merchantId;
    String name;
    /**
     * price and minimum are strings, so callers supply them already as text.
     */
    String price;
    String startTime;
    String endTime;
    String minimum;
    String status;

    public void setId(String id) {
        this.id = id;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
