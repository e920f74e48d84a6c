/*
 * View contract whose one callback receives a UserRoleBean.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.bean.UserRoleBean;

public interface LoadUserRoleView extends MvpView {

    void loadUserRoleData(UserRoleBean result);
}
