/*
 * Single callback that passes UserPayInfoStrBean payment data to an MvpView implementation.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.model.entitystr.UserPayInfoStrBean;

public interface LoadUserPayInfoView extends MvpView {
    void loadUserPayInfo(UserPayInfoStrBean payInfoStrBean);
}
