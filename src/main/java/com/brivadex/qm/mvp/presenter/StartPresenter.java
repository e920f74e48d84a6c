/*
 * Presenter for the start screen. It creates the app-config model and the popup model with their
 * views, and forwards requests to them. A popup request is sent only when an activity type is
 * given.
 */
package com.brivadex.qm.mvp.presenter;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.booking.model.LoadPopupInfoModel;
import com.brivadex.qm.booking.view.LoadPopupInfoView;
import com.brivadex.qm.my.model.MyAppConfigModel;
import com.brivadex.qm.my.view.LoadMyAppConfigView;

public class StartPresenter {

    MyAppConfigModel appConfigModel;
    LoadPopupInfoModel popupInfoModel;//请求启动页的弹出框数据

    public StartPresenter(LoadMyAppConfigView configView, LoadPopupInfoView infoView){
        appConfigModel = new MyAppConfigModel(configView);
        popupInfoModel = new LoadPopupInfoModel(infoView);
    }

    public void loadAppConfigData() {
        appConfigModel.loadAppConfigData();
    }

    public void loadPopupInfo(String actType){
        // When StringUtil reports actType as empty, no popup request is sent and the view gets no
        // callback.
        if(StringUtil.isEmpty(actType)){
            return;
        }
        popupInfoModel.loadPopupInfo(actType);
    }
}
