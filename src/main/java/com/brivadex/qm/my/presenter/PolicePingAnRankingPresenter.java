package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.model.LoadPolicePingAnRankModel;
import com.brivadex.qm.my.model.entity.PingAnRankSubBean;
import com.brivadex.qm.my.view.PolicePingAnRankingView;

public class PolicePingAnRankingPresenter {

    LoadPolicePingAnRankModel loadPolicePingAnRankModel;

    public PolicePingAnRankingPresenter(PolicePingAnRankingView
                                                policePingAnRankingView) {

        loadPolicePingAnRankModel = new LoadPolicePingAnRankModel(policePingAnRankingView);

    }


    /**
     * The police type comes from the caller and is passed on to the model, which hands the result
     * to loadPoliceRankingInfoC for "0" and to loadPoliceRankingInfoD otherwise.
     */
    public void loadPoliceRankingInfo(PingAnRankSubBean pingAnRankSubBean, String
            policeType) {
        loadPolicePingAnRankModel.loadPoliceRankingInfo(pingAnRankSubBean, policeType);
    }

}
