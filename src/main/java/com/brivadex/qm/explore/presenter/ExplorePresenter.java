/*
 * Wraps a GetUserRoleModel built on the given view and passes the role load to it, so the result
 * reaches that view through the model.
 */
package com.brivadex.qm.explore.presenter;

import com.brivadex.qm.my.model.GetUserRoleModel;
import com.brivadex.qm.my.view.GetUserRoleView;

public class ExplorePresenter {
    GetUserRoleModel userRoleModel;

    public ExplorePresenter(GetUserRoleView getUserRoleView) {
        userRoleModel = new GetUserRoleModel(getUserRoleView);
    }

    public void loadUserRole() {
        userRoleModel.loadUserRole();
    }
}
