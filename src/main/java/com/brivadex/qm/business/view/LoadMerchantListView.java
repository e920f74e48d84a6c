/*
 * Callback that gives the view the merchant list loaded as a MerchantListStrBean.
 */
package com.brivadex.qm.business.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.business.model.entitystr.MerchantListStrBean;

public interface LoadMerchantListView extends MvpView {

    void loadMerchantView(MerchantListStrBean merchantList);
}
