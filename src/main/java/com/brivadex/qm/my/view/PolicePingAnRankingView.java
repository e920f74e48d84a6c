/*
 * View contract with two ranking callbacks, C and D, that both take
 * PolicePingAnRankingInfoStrBean, so only the method called tells them apart.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.model.entitystr.PolicePingAnRankingInfoStrBean;

public interface PolicePingAnRankingView extends MvpView {

    void loadPoliceRankingInfoC(PolicePingAnRankingInfoStrBean result);

    void loadPoliceRankingInfoD(PolicePingAnRankingInfoStrBean result);
}
