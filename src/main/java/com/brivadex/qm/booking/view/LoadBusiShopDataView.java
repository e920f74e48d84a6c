/*
 * Callbacks for BusiShopDataStrBean results, one for the initial load and one for a later
 * load-more request.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.model.entitystr.BusiShopDataStrBean;

public interface LoadBusiShopDataView extends MvpView {
    void loadDataSuccess(BusiShopDataStrBean result);

    void loadMoreDataSuccess(BusiShopDataStrBean result);
}
