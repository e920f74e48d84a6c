/*
 * Collects five independent loads: user info, user role, count data, user pay info and a
 * merchant's DoNum. The constructor builds each model around its matching view. The presenter
 * holds no shared state, and loadMerchantDoNum is the only method that makes a choice, picking a
 * model overload based on the merchant id.
 */
package com.brivadex.qm.my.presenter;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.booking.model.LoadUserPayInfoModel;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.business.model.LoadMerchantDoNumModel;
import com.brivadex.qm.business.view.LoadMerchantDoNumberView;
import com.brivadex.qm.my.model.LoadUserInfoModel;
import com.brivadex.qm.my.model.LoadUserRoleModel;
import com.brivadex.qm.my.view.LoadUserInfoView;
import com.brivadex.qm.my.view.LoadUserRoleView;
import com.brivadex.qm.pingan.model.LoadCountDataModel;
import com.brivadex.qm.pingan.view.LoadCountDataView;

public class MyFragPresenter {


    LoadUserInfoModel userInfoModel;
    LoadUserRoleModel userRoleModel;
    LoadCountDataModel countDataModel;
    LoadUserPayInfoModel userPayInfoModel;
    LoadMerchantDoNumModel loadMerchantDoNumModel;


    public MyFragPresenter(LoadUserInfoView userInfoView, LoadUserRoleView userRoleView,
                           LoadCountDataView countDataView, LoadUserPayInfoView userPayInfoView,
                           LoadMerchantDoNumberView loadMerchantDoNumberView) {

        userInfoModel = new LoadUserInfoModel(userInfoView);
        userRoleModel = new LoadUserRoleModel(userRoleView);
        countDataModel = new LoadCountDataModel(countDataView);
        userPayInfoModel = new LoadUserPayInfoModel(userPayInfoView);
        loadMerchantDoNumModel = new LoadMerchantDoNumModel(loadMerchantDoNumberView);

    }


    /**
     * Passes isFirst straight through; the presenter does not record whether a first load has
     * already happened.
     */
    public void loadUserInfo(boolean isFirst) {
        userInfoModel.loadUserInfo(isFirst);
    }


    public void loadUserRole(boolean isFirst) {
        userRoleModel.loadUserRole(isFirst);
    }


    public void loadCountData() {
        countDataModel.loadCountData();
    }


    public void loadUserPayInfo() {
        userPayInfoModel.loadUserPayInfo();
    }


    //查询商户的叨敢数
    public void loadMerchantDoNum(String merchantId) {
        // A non-empty id such as "m42" selects the one-argument overload for that merchant, while
        // an empty string "" falls back to the no-argument overload.
        if (!StringUtil.isEmpty(merchantId)) {
            //加载指定商户的叨敢数
            loadMerchantDoNumModel.loadMerchantDoNum(merchantId);
        } else {
            loadMerchantDoNumModel.loadMerchantDoNum();
        }
    }

}
