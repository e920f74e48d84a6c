/*
 * Callbacks for a shop-name picker: a plain view click, or a chosen merchant bean.
 */
package com.brivadex.qm.business.impl;

import com.brivadex.qm.business.bean.MerchantListBean;

public interface OnShopNameSelHandler {

    public void onViewClick();

    public void onShopNameClick(MerchantListBean bean);
}
