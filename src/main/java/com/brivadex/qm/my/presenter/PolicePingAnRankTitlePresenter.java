/*
 * Asks a LoadPingAnRankingTitleModel, built once around the given title view, to load all police
 * PingAn info. The call takes no arguments, and the presenter keeps no other state.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.model.LoadPingAnRankingTitleModel;
import com.brivadex.qm.my.view.LoadPingAnRankTitleView;

public class PolicePingAnRankTitlePresenter {

    LoadPingAnRankingTitleModel loadPingAnRankingTitleModel;

    public PolicePingAnRankTitlePresenter(LoadPingAnRankTitleView loadPingAnRankTitleView) {

        loadPingAnRankingTitleModel = new LoadPingAnRankingTitleModel(loadPingAnRankTitleView);

    }


    public void loadAllPolicePingAnInfo() {
        loadPingAnRankingTitleModel.loadAllPolicePingAnInfo();
    }

}
