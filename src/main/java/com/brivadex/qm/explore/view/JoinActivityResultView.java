/*
 * Delivers the pay-order data returned when joining an activity.
 */
package com.brivadex.qm.explore.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.bean.PayOrderStrBean;

public interface JoinActivityResultView extends MvpView {

    void joinActivityResult(PayOrderStrBean bean);
}
