/*
 * Callback interface for a third-party login's LoginInfoBean result.
 */
package com.brivadex.qm.mvp.login.view;

import com.brivadex.qm.mvp.model.entity.LoginInfoBean;

public interface ThirdLoginView {
    void thirdLoginSuccess(LoginInfoBean bean);
}
