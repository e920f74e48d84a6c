/*
 * Presenter for the ticket order screen that builds three models when it is constructed and passes
 * each call straight to one of them. Order submission and the count load report back through the
 * two views given to the constructor. The seat unlock model is built with no view argument, so
 * nothing here ties its outcome to a view.
 */
package com.brivadex.qm.cinema.presenter

import com.brivadex.qm.cinema.model.FilmSeatUnLockModel
import com.brivadex.qm.cinema.model.SubmitFilmTicketOrderModel
import com.brivadex.qm.cinema.model.entity.FilmTicketOrderSubBean
import com.brivadex.qm.cinema.view.FilmTicketSubmitOrderView
import com.brivadex.qm.pingan.model.LoadCountDataModel
import com.brivadex.qm.pingan.view.LoadCountDataView

/**
 * 描述：影票提交订单
 */

class BuyFilmOrderPresenter(submitFilmOrderView: FilmTicketSubmitOrderView, loadCountDataView: LoadCountDataView) {

    private var submitFilmTicketOrderModel: SubmitFilmTicketOrderModel
    private var loadPinganNum: LoadCountDataModel
    private var filmSeatUnLockModel: FilmSeatUnLockModel

    init {
        submitFilmTicketOrderModel = SubmitFilmTicketOrderModel(submitFilmOrderView)
        loadPinganNum = LoadCountDataModel(loadCountDataView)
        filmSeatUnLockModel = FilmSeatUnLockModel()
    }

    fun submitFilmOrder(subBean: FilmTicketOrderSubBean) {
        submitFilmTicketOrderModel.submitFilmOrder(subBean)
    }

    fun loadCountData() {
        loadPinganNum.loadCountData()
    }

    fun seatUnLock(orderId: String) {
        filmSeatUnLockModel.seatUnLock(orderId)
    }
}
