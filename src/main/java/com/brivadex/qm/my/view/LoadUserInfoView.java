/*
 * View contract whose single callback receives user info as a UserInfoStrBean.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.model.entitystr.UserInfoStrBean;

public interface LoadUserInfoView extends MvpView {

    void loadUserInfoData(UserInfoStrBean result);
}
