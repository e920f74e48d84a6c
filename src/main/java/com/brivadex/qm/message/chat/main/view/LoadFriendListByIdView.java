/*
 * View callback that receives the phone-search UserInfoStrBean, which is non-null even on an error
 * status.
 */
package com.brivadex.qm.message.chat.main.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.model.entitystr.UserInfoStrBean;

public interface LoadFriendListByIdView extends MvpView {
    void loadFriendInfoView(UserInfoStrBean userInfoBean);
}
