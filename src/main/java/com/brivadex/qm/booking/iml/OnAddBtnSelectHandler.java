/*
 * Callbacks for a ShopGoodBean item: one for its add/select button and one for a tap on the item
 * itself.
 */
package com.brivadex.qm.booking.iml;

import com.brivadex.qm.booking.bean.ShopGoodCategoryBean;

public interface OnAddBtnSelectHandler {
    void onAddBtnSelectClick(ShopGoodCategoryBean.ShopGoodBean good);
    void onProduceItemClick(ShopGoodCategoryBean.ShopGoodBean shopGoodBean);
}
