/*
 * Single callback that delivers a BusiOrderDetailInfoStrBean, a type taken from the business model
 * package.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.business.model.entitystr.BusiOrderDetailInfoStrBean;

public interface LoadUserOrderDetailView extends MvpView {
    void loadUserOrderDetail(BusiOrderDetailInfoStrBean detailInfo);
}
