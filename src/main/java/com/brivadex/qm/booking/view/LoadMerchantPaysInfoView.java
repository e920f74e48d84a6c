/*
 * Single callback that delivers a MerchantPaysStrBean result to an MvpView implementation.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.model.entitystr.MerchantPaysStrBean;

public interface LoadMerchantPaysInfoView extends MvpView {
    void loadMerchantPaysInfo(MerchantPaysStrBean merchantPaysStrBean);
}
