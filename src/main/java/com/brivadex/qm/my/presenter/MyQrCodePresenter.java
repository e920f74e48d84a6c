/*
 * Looks up a user by phone number by forwarding the string unchanged to a LoadFriendListByIdModel.
 * That model is built once around the only view this presenter is given.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.message.chat.main.model.LoadFriendListByIdModel;
import com.brivadex.qm.message.chat.main.view.LoadFriendListByIdView;

public class MyQrCodePresenter {


    LoadFriendListByIdModel loadFriendListByIdModel;


    public MyQrCodePresenter(LoadFriendListByIdView loadFriendListByIdView) {

        loadFriendListByIdModel = new LoadFriendListByIdModel(loadFriendListByIdView);

    }


    public void searchUserInfoByPhone(String phone) {

        loadFriendListByIdModel.searchUserInfoByPhone(phone);

    }

}
