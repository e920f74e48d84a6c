/*
 * Callbacks for a refund screen: one delivers RefundInfoStrBean details, one delivers the
 * RefundConsulHistoryStrBean history, and one delivers a ResultBean for cancelling the refund.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entitystr.RefundConsulHistoryStrBean;
import com.brivadex.qm.booking.model.entitystr.RefundInfoStrBean;

public interface RefundDetailView extends MvpView {
    void loadRefundDetailData(RefundInfoStrBean refundInfoStrBean);
    void loadRefundHistory(RefundConsulHistoryStrBean historyStrBean);
    void cancelRefundResult(ResultBean result);
}
