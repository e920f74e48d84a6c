/*
 * Callbacks for address management: one delivers the full ReceiveAddressStrBean list, and two
 * deliver ResultBean outcomes for deleting an address and for setting a default address.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entitystr.ReceiveAddressStrBean;

public interface ManaReceiveAddressView extends MvpView {
    void loadAllAddress(ReceiveAddressStrBean addressStrBean);

    void delAddressResult(ResultBean result);

    void setDefaultAddressResult(ResultBean result);
}
