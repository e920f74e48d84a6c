/*
 * Callbacks that hand the view a ResultBean for a refund application and for a repeated refund
 * application.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface ApplyRefundOrderView extends MvpView {
    void applyRefundOrder(ResultBean applyBean);
    void applyRefundAgainResult(ResultBean result);
}
