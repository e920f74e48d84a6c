/*
 * Describes one merchant that the user manages, including a boss flag code.
 */
package com.brivadex.qm.business.bean;

/***
 * 我管理的商家
 */
public class MerchantListBean {

    String merchantId;
    String userId;
    String bossFlag;
    String merchantName;

    /**
     * True only when bossFlag is "0"; null or any other code gives false.
     */
    public boolean isBoos() {
        if ("0".equals(bossFlag)) return true;
        return false;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getUserId() {
        return userId;
    }

    public String getBossFlag() {
        return bossFlag;
    }

    public String getMerchantName() {
        return merchantName;
    }
}
