/*
 * Single callback that delivers a PayMerchantPerStrBean result to an MvpView implementation.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.model.entitystr.PayMerchantPerStrBean;

public interface PayMerchantScanView extends MvpView {
    void payMerchantPerOrder(PayMerchantPerStrBean payMerchantPerStrBean);
}
