/*
 * Drives the SMS step of a quick payment. The constructor wraps each of the three views in its own
 * model, and each public method forwards one call to that model. payOrderQuick and resendSms both
 * take a transaction id from the caller, and the presenter stores nothing between calls.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.booking.model.LoadExtrantIpModel;
import com.brivadex.qm.booking.view.LoadExtrantIdView;
import com.brivadex.qm.my.model.PayOrderQuickModel;
import com.brivadex.qm.my.model.ResendPaySmsModel;
import com.brivadex.qm.my.view.PayOrderQuickView;
import com.brivadex.qm.my.view.ResendPaySmsView;

import javax.inject.Inject;

public class BindCardCodePresenter {
    LoadExtrantIpModel ipModel;
    PayOrderQuickModel payOrderQuickModel;
    ResendPaySmsModel resendPaySmsModel;

    @Inject
    public BindCardCodePresenter(LoadExtrantIdView extrantIdView, PayOrderQuickView payOrderQuickView, ResendPaySmsView resendPaySmsView) {
        ipModel = new LoadExtrantIpModel(extrantIdView);
        payOrderQuickModel = new PayOrderQuickModel(payOrderQuickView);
        resendPaySmsModel = new ResendPaySmsModel(resendPaySmsView);
    }

    public void loadExtrantIp() {
        ipModel.loadExtrantIp();
    }

    /**
     * Arguments reach the model in the same order: transaction id, order number, then SMS code.
     */
    public void payOrderQuick(String tranceId, String orderNo, String smsCode) {
        payOrderQuickModel.payOrderQuick(tranceId, orderNo, smsCode);
    }

    public void resendSms(String tranceId) {
        resendPaySmsModel.resendSms(tranceId);
    }

}
