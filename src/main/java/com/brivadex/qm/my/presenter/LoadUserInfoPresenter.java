/*
 * Hands user-info loading to a LoadUserInfoModel built around the injected view. loadUserInfo
 * passes its isFirstPost flag through unchanged, and the presenter keeps no other state.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.model.LoadUserInfoModel;
import com.brivadex.qm.my.view.LoadUserInfoView;

import javax.inject.Inject;

public class LoadUserInfoPresenter {


    LoadUserInfoModel userInfoModel;


    @Inject
    public LoadUserInfoPresenter(LoadUserInfoView myActivitiesView) {

        userInfoModel = new LoadUserInfoModel(myActivitiesView);

    }


    public void loadUserInfo(boolean isFirstPost) {

        userInfoModel.loadUserInfo(isFirstPost);

    }

}
