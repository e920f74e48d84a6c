/*
 * Callback that receives the ShopGoodAttributeValueBean the user clicked.
 */
package com.brivadex.qm.booking.iml;

import com.brivadex.qm.booking.bean.ShopGoodCategoryBean;

public interface OnGoodAttributeClickHandler {
    void onAttributeClick(ShopGoodCategoryBean.ShopGoodAttributeValueBean bean);
}
