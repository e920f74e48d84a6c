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
     * The service URL comes from the caller and travels with the bean, so one presenter can query
     * different endpoints.
     */
    public void loadPoliceRankingInfo(PingAnRankSubBean pingAnRankSubBean, String
            serviceUrl) {
        loadPolicePingAnRankModel.loadPoliceRankingInfo(pingAnRankSubBean, serviceUrl);
    }

}
