/*
 * View contract whose one callback receives the ResultBean of a user info change.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface ChangeUserInfoView extends MvpView {

    void changeUserInfo(ResultBean result);

}
