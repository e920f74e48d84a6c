/*
 * Forwards two calls to models that are built once from the views passed to the constructor.
 * loadBiddingPrice hands the id to LoadBiddingPriceModel, and submitFilmOrder hands the order to
 * SubmitFilm2TicketOrderModel.
 */
package com.brivadex.qm.cinema2.presenter

import com.brivadex.qm.cinema.model.entity.FilmTicketOrderSubBean
import com.brivadex.qm.cinema.view.FilmTicketSubmitOrderView
import com.brivadex.qm.cinema2.model.LoadBiddingPriceModel
import com.brivadex.qm.cinema2.model.SubmitFilm2TicketOrderModel
import com.brivadex.qm.cinema2.view.LoadFilm2BiddingPriceView

class BiddingBuyOrderPresenter (loadFilm2BiddingPriceView: LoadFilm2BiddingPriceView, submitFilmOrderView: FilmTicketSubmitOrderView){

    private  val   loadBiddingPriceModel :LoadBiddingPriceModel = LoadBiddingPriceModel(loadFilm2BiddingPriceView)
    private  var   submitFilmTicketOrderModel = SubmitFilm2TicketOrderModel(submitFilmOrderView)

    /**
     * Neither method returns a value or checks its argument, and each passes the argument on
     * unchanged.
     */
    fun  loadBiddingPrice(id:String){

        loadBiddingPriceModel.loadBiddingPrice(id)

    }

    fun  submitFilmOrder(subBean: FilmTicketOrderSubBean){

        submitFilmTicketOrderModel.submitFilm2Order(subBean)

    }




}
