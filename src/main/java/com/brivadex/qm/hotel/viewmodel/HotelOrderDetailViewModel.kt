/*
 * Backs the hotel order detail screen with two independent actions: cancelling an order through
 * CancelHotelOrderModel and loading refund details through RefundDetailModel. Each model is built
 * once in the constructor from the impl or view passed in, and the view model keeps no LiveData of
 * its own. The nested factory holds both dependencies so ViewModelProvider can construct it.
 */
package com.brivadex.qm.hotel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brivadex.qm.booking.model.RefundDetailModel
import com.brivadex.qm.booking.view.RefundDetailView
import com.brivadex.qm.hotel.impl.CancelHotelOrderImpl
import com.brivadex.qm.hotel.model.CancelHotelOrderModel

class HotelOrderDetailViewModel: ViewModel {
    private val cancelHotelOrderModel: CancelHotelOrderModel

    private val refundDetailModel: RefundDetailModel


    constructor(cancelHotelOrderImpl: CancelHotelOrderImpl, refundDetailView: RefundDetailView) {
        cancelHotelOrderModel = CancelHotelOrderModel(cancelHotelOrderImpl)
        refundDetailModel = RefundDetailModel(refundDetailView)
    }

    fun cancelOrder(hotelOrderId: String, cancelReason: String) {
        cancelHotelOrderModel.cancelOrder(hotelOrderId, cancelReason)
    }

    /**
     * Takes the parent order id, not the hotel order id that cancelOrder uses.
     */
    fun loadRefundDetail(parentOrderId: String) {
        refundDetailModel.loadRefundDetail(parentOrderId)
    }

    class HotelOrderDetailViewModelFactory: ViewModelProvider.Factory {
        val cancelHotelOrderImpl: CancelHotelOrderImpl
        val refundDetailView: RefundDetailView

        constructor(cancelHotelOrderImpl: CancelHotelOrderImpl, refundDetailView: RefundDetailView) : super() {
            this.cancelHotelOrderImpl = cancelHotelOrderImpl
            this.refundDetailView = refundDetailView
        }

        /**
         * Always returns a HotelOrderDetailViewModel through an unchecked cast, whatever
         * modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HotelOrderDetailViewModel(cancelHotelOrderImpl, refundDetailView) as T
        }
    }


}
