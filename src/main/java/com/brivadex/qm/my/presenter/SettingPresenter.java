/*
 * Groups three account actions behind one presenter: the constructor builds a LogoutModel, an
 * UnBindThirdAccountModel and a DelPushDeviceModel, each from its own view, and each public method
 * forwards to one of them with no arguments. The presenter stores nothing besides these models and
 * imposes no order between the calls, so any sequencing is left to the caller.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.mvp.login.model.UnBindThirdAccountModel;
import com.brivadex.qm.mvp.login.view.UnBindThirdAccountView;
import com.brivadex.qm.my.model.DelPushDeviceModel;
import com.brivadex.qm.my.model.LogoutModel;
import com.brivadex.qm.my.view.DelPushDeviceView;
import com.brivadex.qm.my.view.LogoutView;

public class SettingPresenter {

    LogoutModel logoutModel;
    UnBindThirdAccountModel unBindModel;
    DelPushDeviceModel delPushDeviceModel;

    public SettingPresenter(LogoutView logoutView, UnBindThirdAccountView unBindThirdAccountView, DelPushDeviceView delPushDeviceView) {
        logoutModel = new LogoutModel(logoutView);
        unBindModel = new UnBindThirdAccountModel(unBindThirdAccountView);
        delPushDeviceModel = new DelPushDeviceModel(delPushDeviceView);
    }

    public void logout() {
        logoutModel.logout();
    }

    public void unbindThirdAccount() {
        unBindModel.unbindThirdAccount();
    }

    public void delPushDevice() {
        delPushDeviceModel.delPushDevice();
    }

}
