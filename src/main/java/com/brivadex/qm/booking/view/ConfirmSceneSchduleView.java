/*
 * Single callback handing the view the PayOrderStrBean that results from confirming an order.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.bean.PayOrderStrBean;

public interface ConfirmSceneSchduleView extends MvpView {
    void confirmOrder(PayOrderStrBean payOrderStrBean);
}
