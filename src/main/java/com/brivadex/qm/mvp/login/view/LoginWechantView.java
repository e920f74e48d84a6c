package com.brivadex.qm.mvp.login.view;

import com.brivadex.qm.mvp.model.entity.LoginInfoBean;

/**
 * Results of the WeChat login by code and of creating a new account for a WeChat account.
 */
public interface LoginWechantView {
    void loginWechantResult(LoginInfoBean bean);

    void loginWechatNewAccountResult(LoginInfoBean bean);
}
