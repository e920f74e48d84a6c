/*
 * View contract with two callbacks: attenUser gets a ResultBean, and isUserFllow gets an
 * AttenIsBean.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.AttenIsBean;

public interface UserAttenView extends MvpView {

    void attenUser(ResultBean result);

    void isUserFllow(AttenIsBean result);
}
