/*
 * View contract whose one callback receives person info as a UserInfoStrBean.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.model.entitystr.UserInfoStrBean;

public interface LoadPersonInfoView extends MvpView {

    void loadPersonInfo(UserInfoStrBean result);
}
