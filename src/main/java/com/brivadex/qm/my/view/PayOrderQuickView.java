/*
 * View contract whose single callback receives a PayOrderQuickStrBean.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.bean.PayOrderQuickStrBean;

public interface PayOrderQuickView extends MvpView {

    void payOrderQuickResult(PayOrderQuickStrBean result);
}
