/*
 * Single callback that delivers a BusiShopInfoStrBean detail result to an MvpView implementation.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.model.entitystr.BusiShopInfoStrBean;

public interface LoadSceneDetailInfoView extends MvpView {
    void loadSceneDetailInfo(BusiShopInfoStrBean busiShopInfoStrBean);
}
