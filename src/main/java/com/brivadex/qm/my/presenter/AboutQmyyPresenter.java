/*
 * Routes three account actions from a screen to their models. The constructor builds one model per
 * view and hands each model the view it reports to. Each public method forwards a single call to
 * the matching model with its arguments unchanged. The three models share no state, and no call
 * order is imposed here.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.model.DelPushDeviceModel;
import com.brivadex.qm.my.model.LoadUserRoleModel;
import com.brivadex.qm.my.model.LogoutModel;
import com.brivadex.qm.my.view.DelPushDeviceView;
import com.brivadex.qm.my.view.LoadUserRoleView;
import com.brivadex.qm.my.view.LogoutView;

public class AboutQmyyPresenter {
    LogoutModel logoutModel;
    LoadUserRoleModel userRoleModel;
    DelPushDeviceModel delPushDeviceModel;

    public AboutQmyyPresenter(LogoutView logoutView, LoadUserRoleView userRoleView,
                              DelPushDeviceView delPushDeviceView) {
        logoutModel = new LogoutModel(logoutView);
        userRoleModel = new LoadUserRoleModel(userRoleView);
        delPushDeviceModel = new DelPushDeviceModel(delPushDeviceView);
    }

    public void logout() {
        logoutModel.logout();
    }

    /**
     * The showPro flag passes through untouched, and what it controls is decided inside the model.
     */
    public void loadUserRole(final boolean showPro) {
        userRoleModel.loadUserRole(showPro);
    }

    public void delPushDevice() {
        delPushDeviceModel.delPushDevice();
    }

}
