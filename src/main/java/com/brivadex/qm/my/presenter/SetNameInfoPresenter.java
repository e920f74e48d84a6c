/*
 * Hands a PersonInfoBean to a ChangeUserInfoModel built in the injectable constructor from the
 * given ChangeUserInfoView; it keeps no other state and adds no checks of its own.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.model.ChangeUserInfoModel;
import com.brivadex.qm.my.model.entity.PersonInfoBean;
import com.brivadex.qm.my.view.ChangeUserInfoView;

import javax.inject.Inject;

public class SetNameInfoPresenter {

    ChangeUserInfoModel userInfoModel;

    @Inject
    public SetNameInfoPresenter(ChangeUserInfoView view) {
        userInfoModel = new ChangeUserInfoModel(view);
    }

    public void changeUserInfo(PersonInfoBean bean) {
        userInfoModel.changeUserInfo(bean);
    }
}
