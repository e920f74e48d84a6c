/*
 * Connects a bank-card binding screen to four models, each built in the constructor around one of
 * the four views passed in, so each model reports to its own view. Every public method forwards
 * one call to a single model. The presenter keeps no other state and adds no checks, so null or
 * empty arguments reach the model as they are.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.booking.model.LoadUserPayInfoModel;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.my.model.BindCardSendModel;
import com.brivadex.qm.my.model.LoadBandCardInfoModel;
import com.brivadex.qm.my.model.SetRealNameModel;
import com.brivadex.qm.my.model.entity.BindCardSendSubBean;
import com.brivadex.qm.my.model.entitystr.RealNameStrBean;
import com.brivadex.qm.my.view.BindCardSendView;
import com.brivadex.qm.my.view.LoadBankCardInfoView;
import com.brivadex.qm.my.view.SetRealNameView;

import javax.inject.Inject;

public class BindBankCardPresenter {
    LoadBandCardInfoModel loadBandCardInfoModel;
    SetRealNameModel setRealNameModel;
    BindCardSendModel bindCardSendModel;
    LoadUserPayInfoModel loadUserPayInfoModel;

    /**
     * Marked for injection so the container can build this presenter from the four views, but the
     * models themselves are created here with new, not injected.
     */
    @Inject
    public BindBankCardPresenter(LoadBankCardInfoView bankCardInfoView, SetRealNameView setRealNameView,
                                 BindCardSendView bindCardSendView, LoadUserPayInfoView userPayInfoView) {
        loadBandCardInfoModel = new LoadBandCardInfoModel(bankCardInfoView);
        setRealNameModel = new SetRealNameModel(setRealNameView);
        bindCardSendModel = new BindCardSendModel(bindCardSendView);
        loadUserPayInfoModel = new LoadUserPayInfoModel(userPayInfoView);
    }

    public void loadBandCardInfo(final String bankNum) {
        loadBandCardInfoModel.loadBandCardInfo(bankNum);
    }

    public void setRealName(RealNameStrBean real) {
        setRealNameModel.setRealName(real);
    }

    public void bindCardSendCode(BindCardSendSubBean bindCard) {
        bindCardSendModel.bindCardSendCode(bindCard);
    }

    public void loadUserPayInfo() {
        loadUserPayInfoModel.loadUserPayInfo();
    }
}
