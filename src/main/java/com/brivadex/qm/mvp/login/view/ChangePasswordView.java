/*
 * View side of ChangePwdPresenter; it receives body or error answers alike.
 */
package com.brivadex.qm.mvp.login.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface ChangePasswordView extends MvpView {
    void resetPwdResult(ResultBean bean);
}
