/*
 * Callback contract for a UserRoleBean that, unlike LoadUserRoleView, does not extend MvpView.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.my.bean.UserRoleBean;

public interface GetUserRoleView {

    void loadUserRole(UserRoleBean result);
}
