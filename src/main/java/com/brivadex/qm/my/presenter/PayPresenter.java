/*
 * Groups three independent requests: the user's pay info, merchant info and the account balance.
 * Each is forwarded with no arguments to its own model, bound to its own view. The presenter adds
 * no state or ordering, so the caller decides which requests run and when.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.booking.model.LoadUserPayInfoModel;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.explore.model.LoadBusiMerchantInfoModel;
import com.brivadex.qm.explore.view.LoadBusiMerchantInfoView;
import com.brivadex.qm.my.model.QueryBalanceModel;
import com.brivadex.qm.my.view.QueryBalanceView;

public class PayPresenter {


    LoadUserPayInfoModel loadUserPayInfoModel;
    LoadBusiMerchantInfoModel busiMerchantInfoModel;
    QueryBalanceModel queryBalanceModel;

    public PayPresenter(LoadUserPayInfoView loadUserPayInfoView,
                        LoadBusiMerchantInfoView loadBusiMerchantInfoView,
                        QueryBalanceView queryBalanceView) {

        loadUserPayInfoModel = new LoadUserPayInfoModel(loadUserPayInfoView);
        busiMerchantInfoModel = new LoadBusiMerchantInfoModel(loadBusiMerchantInfoView);
        queryBalanceModel = new QueryBalanceModel(queryBalanceView);

    }


    public void loadUserPayInfo() {

        loadUserPayInfoModel.loadUserPayInfo();

    }


    public void loadMerchantInfo() {

        busiMerchantInfoModel.loadMerchantInfo();

    }


    /**
     * Makes the same model call as MyBalancePresenter.queryBalance, but through a separate
     * instance bound to this presenter's QueryBalanceView.
     */
    public void queryBalance() {

        queryBalanceModel.queryBalance();

    }

}
