/*
 * A presenter that creates a LoadFriendListByIdModel bound to the given view and forwards phone
 * searches to it. Loading state and results flow from the model to the view directly.
 */
package com.brivadex.qm.message.chat.main.presenter;

import com.brivadex.qm.message.chat.main.model.LoadFriendListByIdModel;
import com.brivadex.qm.message.chat.main.view.LoadFriendListByIdView;

public class LoadFriendListPresenter {
    LoadFriendListByIdModel loadFriendListByIdModel;

    public LoadFriendListPresenter(LoadFriendListByIdView loadFriendListByIdView) {
        this.loadFriendListByIdModel = new LoadFriendListByIdModel(loadFriendListByIdView);
    }

    public void searchUserInfoByPhone(String phone) {
        loadFriendListByIdModel.searchUserInfoByPhone(phone);
    }
}
