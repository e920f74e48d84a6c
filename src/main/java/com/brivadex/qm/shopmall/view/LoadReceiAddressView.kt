/*
 * Receives the receive-address data loaded through LoadAllAddressModel.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.booking.model.entitystr.ReceiveAddressStrBean

interface LoadReceiAddressView : MvpView {
    fun loadReceiAddress(strBean: ReceiveAddressStrBean)
}
