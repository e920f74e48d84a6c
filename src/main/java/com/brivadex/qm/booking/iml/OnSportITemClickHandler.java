/*
 * Callbacks for a BusiShopDataBean entry: an item click and a Yuyue button click.
 */
package com.brivadex.qm.booking.iml;

import com.brivadex.qm.booking.bean.BusiShopDataBean;

public interface OnSportITemClickHandler {
    void onItemClick(BusiShopDataBean busiShop);
    void onYuyueClick(BusiShopDataBean busiShop);
}
