package com.brivadex.qm.business.model.entity;

/**
 * One entry of the venue site sort request.
 */
public class VenueSortBean {
    String id;
    String merchantId;
    int sort;

    public void setId(String id) {
        this.id = id;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
