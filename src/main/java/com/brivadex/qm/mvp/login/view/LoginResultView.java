package com.brivadex.qm.mvp.login.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.mvp.model.entity.LoginInfoBean;
import com.brivadex.qm.mvp.model.entity.UserTokenBean;

/**
 * Results of the one-tap login (LoginInfoBean) and the password login (UserTokenBean); onComplete
 * when a request is done.
 */
public interface LoginResultView extends MvpView {
    void loginSuccessView(LoginInfoBean bean);

    void loginSuccessView(UserTokenBean bean);

    void onComplete();
}
