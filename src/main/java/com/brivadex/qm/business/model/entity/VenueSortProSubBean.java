/*
 * Gives one category of a merchant a sort position. ManaProjectScenePresenter.sortVenueCate takes
 * a list of these; sort is an int and stays 0 unless set.
 */
package com.brivadex.qm.business.model.entity;

public class VenueSortProSubBean {
    String merchantId;
    String categoryId;
    int sort;

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
