/*
 * Groups a merchant's venue sites under one category for selection lists. The type is
 * Serializable, so the VenueSiteBean elements must be serializable as well for writing to succeed.
 */
package com.brivadex.qm.business.bean;

import java.io.Serializable;
import java.util.List;

/***
 * 商家——场地类型
 */
public class BusiVenueCateBean implements Serializable {

    String categoryId;
    String categoryName;
    /**
     * The only field with a setter; the other fields stay as first set.
     */
    boolean checked;
    String merchantId;
    List<VenueSiteBean> venueSiteList;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<VenueSiteBean> getVenueSiteList() {
        return venueSiteList;
    }
}
