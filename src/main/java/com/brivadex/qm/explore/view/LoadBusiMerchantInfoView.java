/*
 * Delivers the user's merchant data; unlike its siblings it does not extend MvpView.
 */
package com.brivadex.qm.explore.view;

import com.brivadex.qm.explore.model.entitystr.BusiMerchantInfStrBean;

public interface LoadBusiMerchantInfoView {
    void loadBusiMerchant(BusiMerchantInfStrBean strBean);
}
