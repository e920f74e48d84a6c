package com.brivadex.qm.business.model.entity;

/**
 * One entry of the schedule edit request: the slot id with its new status and price.
 */
public class IdsSchduleBean {
    String id;
    String status;
    double price;
    String merchantId;

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
