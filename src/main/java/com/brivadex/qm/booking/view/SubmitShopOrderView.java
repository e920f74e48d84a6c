/*
 * Single callback that hands the view the PayOrderStrBean returned after a shop order is
 * submitted.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.bean.PayOrderStrBean;

public interface SubmitShopOrderView extends MvpView {
    void submitShopOrderResult(PayOrderStrBean payOrderStrBean);
}
