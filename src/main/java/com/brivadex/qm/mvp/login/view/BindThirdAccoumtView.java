/*
 * View callback that receives a ResultBean answer for a third-account bind.
 */
package com.brivadex.qm.mvp.login.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface BindThirdAccoumtView extends MvpView {
    void bindThirdResult(ResultBean bean);
}
