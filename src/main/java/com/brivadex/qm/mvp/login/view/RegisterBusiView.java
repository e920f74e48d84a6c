/*
 * View side of RegisterBusiPresenter; it receives the UserTokenBean answer, error-filled or not.
 */
package com.brivadex.qm.mvp.login.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.mvp.model.entity.UserTokenBean;

public interface RegisterBusiView extends MvpView {
    void registerBusiResult(UserTokenBean data);
}
