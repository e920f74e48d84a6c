/*
 * Loads the bank list and the user's pay info through two independent models. Each model is
 * created in the constructor with its own view, so each result goes to that view. Both methods
 * take no arguments and forward one call.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.booking.model.LoadUserPayInfoModel;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.my.model.LoadBankListInfoModel;
import com.brivadex.qm.my.view.LoadBankListInfoView;

public class LoadBankListPresenter {
    LoadBankListInfoModel loadBankListInfoModel;
    LoadUserPayInfoModel loadUserPayInfoModel;

    public LoadBankListPresenter(LoadBankListInfoView bankListInfoView,
                                 LoadUserPayInfoView payInfoView) {
        loadBankListInfoModel = new LoadBankListInfoModel(bankListInfoView);
        loadUserPayInfoModel = new LoadUserPayInfoModel(payInfoView);
    }

    public void loadBankListInfo() {
        loadBankListInfoModel.loadBankListInfo();
    }

    public void loadUserPayInfo() {
        loadUserPayInfoModel.loadUserPayInfo();
    }
}
