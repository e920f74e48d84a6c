/*
 * View contract whose one callback receives a BindCardSendStrBean rather than a plain ResultBean.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.bean.BindCardSendStrBean;

public interface BindCardSendView extends MvpView {

    void bindCardSendResult(BindCardSendStrBean result);
}
