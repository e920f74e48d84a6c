/*
 * Single callback that passes a ShopGroupBuyInfoStrBean carrying group-buy details to the view.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.model.entitystr.ShopGroupBuyInfoStrBean;

public interface LoadGroupBuyInfoView extends MvpView {
    void loadGroupBuyInfoView(ShopGroupBuyInfoStrBean shopGroupBuyInfoStrBean);
}
