/*
 * Callback that gives the view venue category data loaded as a BusiVenueCateStrBean.
 */
package com.brivadex.qm.business.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.business.model.entitystr.BusiVenueCateStrBean;

public interface LoadMerchantVenView extends MvpView {

    void loadMerchantVenueInfo(BusiVenueCateStrBean cateStrBean);
}
