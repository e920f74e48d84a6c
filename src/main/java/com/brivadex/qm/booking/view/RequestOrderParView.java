/*
 * Single callback that delivers a SubmitOrderParStrBean together with a memo string passed back to
 * the view.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.model.entitystr.SubmitOrderParStrBean;

public interface RequestOrderParView extends MvpView {
    void requestOrderParResult(SubmitOrderParStrBean submitOrderParStrBean, String memo);
}
