/*
 * Presenter for a ticket order's detail that combines a cinema order detail model with the booking
 * module's user order detail model. Each method passes its argument to one model, and results come
 * back through the matching view given to the constructor.
 */
package com.brivadex.qm.cinema.presenter

import com.brivadex.qm.booking.model.LoadUserOrderDetailModel
import com.brivadex.qm.booking.view.LoadUserOrderDetailView
import com.brivadex.qm.cinema.model.LoadFilmOrderDetailModel
import com.brivadex.qm.cinema.view.LoadFilmOrderDetailInfo

/**
 * 描述：
 * 影票 订单的详情
 */

class FilmOrderDetailPresenter(loadFilmOrderInfoView: LoadFilmOrderDetailInfo, orderDetailView: LoadUserOrderDetailView) {

    private var loadFilmOrderDetailModel: LoadFilmOrderDetailModel
    private var orderDetaiInfoModel: LoadUserOrderDetailModel

    init {
        loadFilmOrderDetailModel = LoadFilmOrderDetailModel(loadFilmOrderInfoView)
        orderDetaiInfoModel = LoadUserOrderDetailModel(orderDetailView)
    }

    fun loadFilmOrderDetail(orderNo: String) {
        loadFilmOrderDetailModel.loadFilmOrderDetail(orderNo)
    }

    /**
     * parentOrderId may be null and is passed on as it is.
     */
    fun loadUserOrderDetail(parentOrderId: String?) {
        orderDetaiInfoModel.loadUserOrderDetail(parentOrderId)
    }
}
