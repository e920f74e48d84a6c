/*
 * Callback for a chosen category plus an int telling which selector produced it.
 */
package com.brivadex.qm.window.impl;

import com.brivadex.qm.booking.bean.BusiShopDataBean;

public interface OnSelectSprinnerHandler {
    void onSelectClick(int whichSelect, BusiShopDataBean.CategoryBean categoryItem);
}
