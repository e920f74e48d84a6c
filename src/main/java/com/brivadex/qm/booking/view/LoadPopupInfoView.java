/*
 * Callback that delivers PopupInfoStrBean data; this interface does not extend MvpView.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.booking.model.entitystr.PopupInfoStrBean;

public interface LoadPopupInfoView {
    void loadPopupInfoData(PopupInfoStrBean popupInfoStrBean);
}
