/*
 * Single callback that passes loaded ShopGroupBuyStrBean data to an MvpView implementation.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.model.entitystr.ShopGroupBuyStrBean;

public interface LoadShopGroupBuyView extends MvpView {
    void loadGroupBuyDataView(ShopGroupBuyStrBean shopGroupBuyStrBean);
}
