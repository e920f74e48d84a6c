/*
 * Single callback that passes the PayOrderStrBean holding loaded payment information to the view.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.bean.PayOrderStrBean;

public interface LoadOrderPayInfoView extends MvpView {
    void loadPayInfo(PayOrderStrBean payOrderStrBean);
}
