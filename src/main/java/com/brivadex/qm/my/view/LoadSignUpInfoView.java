/*
 * View contract whose single callback receives sign-up info in a ShoperSignUpStrBean.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.model.entitystr.ShoperSignUpStrBean;

public interface LoadSignUpInfoView extends MvpView {

    void loadSignUpInfo(ShoperSignUpStrBean result);
}
