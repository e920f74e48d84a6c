/*
 * Shop screen callbacks: taps on the shop, call and address with no arguments, plus open and
 * delete actions on a DyInfoBean entry.
 */
package com.brivadex.qm.booking.iml;

import com.brivadex.qm.explore.bean.DyInfoBean;

public interface OnSceneDShopHandler {
    void onShopClick();
    void onMerchantDyClick(DyInfoBean infoBean);
    void onMerchantDyDelClick(DyInfoBean infoBean);
    void onCallClick();
    void onAddressClick();
}
