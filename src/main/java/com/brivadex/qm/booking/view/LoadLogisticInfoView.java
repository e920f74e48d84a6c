/*
 * Single callback that passes loaded LogisticInfoStrBean data to the view.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.model.entitystr.LogisticInfoStrBean;

public interface LoadLogisticInfoView extends MvpView {
    void loadLogisticInfoData(LogisticInfoStrBean logisticInfoStrBean);
}
