/*
 * Pairs the card-binding request with the request that sends its verification code, each through a
 * model built in the constructor around its own view. Both methods forward their bean arguments
 * unchanged and share no state, so the order of the two calls is left to the caller.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.model.BindBankCardModel;
import com.brivadex.qm.my.model.BindCardSendModel;
import com.brivadex.qm.my.model.entity.BindCardSendSubBean;
import com.brivadex.qm.my.model.entity.BindCardSubBean;
import com.brivadex.qm.my.view.BindBankCardView;
import com.brivadex.qm.my.view.BindCardSendView;

public class BindCardVerCodePresnter {
    BindBankCardModel bindBankCardModel;
    BindCardSendModel bindCardSendModel;

    public BindCardVerCodePresnter(BindBankCardView bindBankCardView, BindCardSendView bindCardSendView) {
        bindBankCardModel = new BindBankCardModel(bindBankCardView);
        bindCardSendModel = new BindCardSendModel(bindCardSendView);
    }

    public void bindBankCard(BindCardSubBean bindCard) {
        bindBankCardModel.bindBankCard(bindCard);
    }

    public void bindCardSendCode(BindCardSendSubBean bindCardSend) {
        bindCardSendModel.bindCardSendCode(bindCardSend);
    }
}
