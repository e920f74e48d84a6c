/*
 * Realm object that addCartInfo stores whole. DbUtil.buildAddBean creates it with update flag "0"
 * and a cart list holding a single entry.
 */
package com.brivadex.qm.db.bean;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * 本地购物车实体，包含更新标志和商家信息列表
 */

public class SubmitShopCartBean extends RealmObject {
    String updateFlag;//更新标志
    /**
     * Holds the entries written to Realm along with this bean.
     */
    RealmList<ShopCartInfoBean> cartList;//商家商品信息

    public String getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }

    public RealmList<ShopCartInfoBean> getCartList() {
        return cartList;
    }

    public void setCartList(RealmList<ShopCartInfoBean> cartList) {
        this.cartList = cartList;
    }
}
