/*
 * Backs the hotel refund-application screen by forwarding each refund request to an
 * ApplyRefundHotelModel built once from the given ApplyRefundHotelImpl. The view model holds no
 * LiveData of its own. The nested factory carries the impl so that ViewModelProvider can construct
 * it with that dependency.
 */
package com.brivadex.qm.hotel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brivadex.qm.booking.model.entity.ApplyRefundSubBean
import com.brivadex.qm.hotel.impl.ApplyRefundHotelImpl
import com.brivadex.qm.hotel.model.ApplyRefundHotelModel

class HotelApplyRefundViewModel: ViewModel {
    var applyRefundViewModel: ApplyRefundHotelModel

    constructor(applyRefundHotelImpl: ApplyRefundHotelImpl) {
        applyRefundViewModel = ApplyRefundHotelModel(applyRefundHotelImpl)
    }

    fun applyRefund(hotelOrderId: String, refundReason: String) {
        applyRefundViewModel.applyRefund(hotelOrderId, refundReason)
    }

    fun refundOrderAgain(subBean: ApplyRefundSubBean?) {
        applyRefundViewModel.refundOrderAgain(subBean)
    }

    class HotelApplyRefundViewModelFactory: ViewModelProvider.Factory {
        val applyRefundHotelImpl: ApplyRefundHotelImpl

        constructor(applyRefundHotelImpl: ApplyRefundHotelImpl) : super() {
            this.applyRefundHotelImpl = applyRefundHotelImpl
        }

        /**
         * Always returns a new HotelApplyRefundViewModel through an unchecked cast, whatever
         * modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HotelApplyRefundViewModel(applyRefundHotelImpl) as T
        }
    }
}
