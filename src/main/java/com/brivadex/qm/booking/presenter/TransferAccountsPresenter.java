/*
 * Loads user payment information for the transfer screen by forwarding to one model built from the
 * given view.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.LoadUserPayInfoModel;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;

public class TransferAccountsPresenter {
    LoadUserPayInfoModel loadUserPayInfoModel;

    public TransferAccountsPresenter(LoadUserPayInfoView loadUserPayInfoView) {
        loadUserPayInfoModel = new LoadUserPayInfoModel(loadUserPayInfoView);
    }

    /**
     * 加载用户支付信息
     */
    public void loadUserPayInfo() {
        loadUserPayInfoModel.loadUserPayInfo();
    }
}
