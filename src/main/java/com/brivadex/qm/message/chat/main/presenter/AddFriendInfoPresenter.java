/*
 * A presenter that builds a LoadPersonInfoModel for the given view and forwards each
 * loadPersonInfo request to it unchanged, without checking the id.
 */
package com.brivadex.qm.message.chat.main.presenter;

import com.brivadex.qm.my.model.LoadPersonInfoModel;
import com.brivadex.qm.my.view.LoadPersonInfoView;

public class AddFriendInfoPresenter {
    LoadPersonInfoModel loadPersonInfoModel;
    public AddFriendInfoPresenter(LoadPersonInfoView loadFriendListByIdView) {
        this.loadPersonInfoModel = new LoadPersonInfoModel(loadFriendListByIdView);

    }

    public void loadPersonInfo(String personId){
        loadPersonInfoModel.loadPersonInfo(personId);
    }
}
