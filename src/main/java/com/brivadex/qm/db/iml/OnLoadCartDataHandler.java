/*
 * Callback that receives the loaded shopping cart entries as a list.
 */
package com.brivadex.qm.db.iml;

import com.brivadex.qm.db.bean.ShopCartInfoBean;

import java.util.List;

public interface OnLoadCartDataHandler {
    void onloadCartInfo(List<ShopCartInfoBean> beans);
}
