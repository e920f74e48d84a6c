/*
 * Single callback that delivers a MerDistanceStrBean result to an MvpView implementation.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.model.entitystr.MerDistanceStrBean;

public interface LoadMerDistanceView extends MvpView {
    void loadMerDistance(MerDistanceStrBean merDistanceStrBean);
}
