/*
 * Listener that receives the added ProduceBean together with the View passed as animImg.
 */
package com.brivadex.qm.booking.view;

import android.view.View;

import com.brivadex.qm.booking.bean.ProduceBean;

public interface OnShopAddGoodView {
    void addGood(ProduceBean bean, View animImg);
}
