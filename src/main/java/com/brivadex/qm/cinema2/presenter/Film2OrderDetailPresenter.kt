/*
 * Relays order-detail requests to two separate models, each built with its own view, so film order
 * details and user order details return through different view callbacks.
 */
package com.brivadex.qm.cinema2.presenter

import com.brivadex.qm.booking.model.LoadUserOrderDetailModel
import com.brivadex.qm.booking.view.LoadUserOrderDetailView
import com.brivadex.qm.cinema2.model.LoadFilm2OrderDetailModel
import com.brivadex.qm.cinema2.view.LoadFilm2OrderDetailView

class Film2OrderDetailPresenter(loadFilm2OrderDetailView: LoadFilm2OrderDetailView,orderDetailView: LoadUserOrderDetailView){
    private val loadFilm2OrderDetailModel: LoadFilm2OrderDetailModel= LoadFilm2OrderDetailModel(loadFilm2OrderDetailView)
    private var orderDetaiInfoModel:LoadUserOrderDetailModel= LoadUserOrderDetailModel(orderDetailView)
    /**
     * The id is passed through unchanged; the film order detail model reports its result to
     * loadFilm2OrderDetailView.
     */
    fun loadFilm2OrderDetail(id: String){
        loadFilm2OrderDetailModel.loadFilm2OrderDetail(id)
    }

    /**
     * A null parentOrderId is forwarded as is, without a check here.
     */
    fun loadUserOrderDetail(parentOrderId: String?){
        orderDetaiInfoModel.loadUserOrderDetail(parentOrderId)
    }
}
