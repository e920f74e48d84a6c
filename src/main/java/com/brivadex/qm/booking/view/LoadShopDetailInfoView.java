/*
 * Single callback that passes loaded ShopDetailInfoStrBean data to an MvpView implementation.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.model.entitystr.ShopDetailInfoStrBean;

public interface LoadShopDetailInfoView extends MvpView {
    void loadShopDetailData(ShopDetailInfoStrBean shopDetailInfoStrBean);
}
