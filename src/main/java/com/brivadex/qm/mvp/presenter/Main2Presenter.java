/*
 * Presenter for the main screen, built by hand without injection. The constructor creates one
 * model for each task and gives each model the view it reports to. The public methods only forward
 * the call to the matching model. The device-info and push-device models get no view, so their
 * results do not reach the UI through this presenter.
 */
package com.brivadex.qm.mvp.presenter;

import com.brivadex.qm.booking.model.LoadUserPayInfoModel;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.mvp.model.UserDeviceInfoModel;
import com.brivadex.qm.my.model.AddPushDeviceModel;
import com.brivadex.qm.my.model.LoadUserInfoModel;
import com.brivadex.qm.my.model.MyAppConfigModel;
import com.brivadex.qm.my.model.entity.UserPushDeviceBean;
import com.brivadex.qm.my.view.LoadMyAppConfigView;
import com.brivadex.qm.my.view.LoadUserInfoView;

public class Main2Presenter {

    LoadUserInfoModel loadUserInfoModel;
    MyAppConfigModel appConfigModel;
    UserDeviceInfoModel deviceInfoModel;
    LoadUserPayInfoModel loadUserPayInfoModel;
    AddPushDeviceModel addPushDeviceModel;

    /**
     * All five models are created here, so each method works right after construction.
     */
    public Main2Presenter(LoadUserInfoView infoView, LoadMyAppConfigView configView, LoadUserPayInfoView loadUserPayInfoView){
        loadUserInfoModel = new LoadUserInfoModel(infoView);
        appConfigModel = new MyAppConfigModel(configView);
        deviceInfoModel = new UserDeviceInfoModel();
        loadUserPayInfoModel = new LoadUserPayInfoModel(loadUserPayInfoView);
        addPushDeviceModel = new AddPushDeviceModel();
    }


    /**
     * isShowLoading is passed to the model unchanged; showing loading is left to the model.
     */
    public void loadUserInfo(boolean isShowLoading){
        loadUserInfoModel.loadUserInfo(isShowLoading);
    }

    public void loadAppConfigData() {
        appConfigModel.loadAppConfigData();
    }

    /**
     * The order of arguments matches UserDeviceInfoModel, with the OS first.
     */
    public void subUserDeviceInfo(String deviceOS, String deviceId, String deviceModel){
        deviceInfoModel.subUserDeviceInfo(deviceOS, deviceId, deviceModel);
    }

    public void loadUserPayInfo() {
        loadUserPayInfoModel.loadUserPayInfo();
    }

    /**
     * Forwards the push-device record to AddPushDeviceModel unchanged.
     */
    public void addPushDevice(UserPushDeviceBean bean) {
        addPushDeviceModel.addPushDevice(bean);
    }
}
