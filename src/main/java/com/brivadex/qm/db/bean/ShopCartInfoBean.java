/*
 * Realm object for one cart line: which merchant's product it is, the chosen attribute values, the
 * quantity and when it was last updated. DbUtil creates it and ShopCartDbHelper stores, finds and
 * edits it.
 */
package com.brivadex.qm.db.bean;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * 数据库商家商品信息
 */

public class ShopCartInfoBean extends RealmObject {
    /**
     * Built by DbUtil as the product id followed by the chosen value ids. delOneInfo and
     * changeCartInfoByMerchantId look up entries by it. Nothing here makes it unique.
     */
    String id;
    String merchantId;//商家id
    String productId;//商品id
    RealmList<ShopCartAttriBean> productAtrrSet;//商品属性id
    /**
     * Changed only through changeCartInfoByMerchantId here. It starts at 0 for entries built by
     * DbUtil.
     */
    int productQuantity;//购买数量
    /**
     * Epoch milliseconds stored as a string.
     */
    String updatedTime;//更新日期

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public RealmList<ShopCartAttriBean> getProductAtrrSet() {
        return productAtrrSet;
    }

    public void setProductAtrrSet(RealmList<ShopCartAttriBean> productAtrrSet) {
        this.productAtrrSet = productAtrrSet;
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
