/*
 * Single callback delivering a ReceiveAddressStrBean that was resolved for a location to the view.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.model.entitystr.ReceiveAddressStrBean;

public interface GetLocationByLonView extends MvpView {
    void getLocationInfoView(ReceiveAddressStrBean addressStrBean);
}
