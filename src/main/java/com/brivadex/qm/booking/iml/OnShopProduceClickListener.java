/*
 * Callback that receives the ShopGoodBean of a clicked product.
 */
package com.brivadex.qm.booking.iml;

import com.brivadex.qm.booking.bean.ShopGoodCategoryBean;

public interface OnShopProduceClickListener {
    void onProduceClick(ShopGoodCategoryBean.ShopGoodBean shopGoodBean);
}
