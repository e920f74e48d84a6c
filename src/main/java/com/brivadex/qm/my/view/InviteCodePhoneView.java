/*
 * View contract whose inviteCode callback receives an AttenIsBean rather than a ResultBean.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.bean.AttenIsBean;

public interface InviteCodePhoneView extends MvpView {

    void inviteCode(AttenIsBean result);
}
