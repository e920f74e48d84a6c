/*
 * Callback reporting which product SKU item was tapped and its position.
 */
package com.brivadex.qm.window.impl;

import com.brivadex.qm.shopmall.bean.GoodSkuBean;

public interface OnPin2ProAttriClickHandler {
    void onItemClick(GoodSkuBean item, int position);
}
