/*
 * Puts the calls for buying a ticket behind one object. It builds four models, each from one of
 * the four views passed in, and each public method forwards to exactly one model. The presenter
 * keeps no state of its own beyond these models and sets no order for its calls.
 */
package com.brivadex.qm.cinema2.presenter

import com.brivadex.qm.cinema.model.entity.FilmTicketOrderSubBean
import com.brivadex.qm.cinema.view.FilmTicketSubmitOrderView
import com.brivadex.qm.cinema2.model.RecordFilmTicketModel
import com.brivadex.qm.cinema2.model.SubmitFilm2TicketOrderModel
import com.brivadex.qm.cinema2.model.entity.RecordFilmTickSubBean
import com.brivadex.qm.cinema2.view.RecordFilmTicketView
import com.brivadex.qm.pingan.model.LoadCountDataModel
import com.brivadex.qm.pingan.view.LoadCountDataView
import com.brivadex.qm.recharge.model.LoadRechargeTipInfoModel
import com.brivadex.qm.recharge.view.LoadRechargeTipInfoView

class BuyFilm2OrderPresenter(recordFilmTicketView: RecordFilmTicketView, loadCountDataView:LoadCountDataView
                             , submitFilmOrderView: FilmTicketSubmitOrderView,infoView: LoadRechargeTipInfoView) {

    private var recordFilmTicketModel:RecordFilmTicketModel = RecordFilmTicketModel(recordFilmTicketView)
    private var loadPinganNum: LoadCountDataModel = LoadCountDataModel(loadCountDataView)
    private  var   submitFilmTicketOrderModel = SubmitFilm2TicketOrderModel(submitFilmOrderView)
    private var loadRechargeTipModel = LoadRechargeTipInfoModel(infoView)


    /**
     * The bean is passed on as it is, with no checks on its many nullable fields.
     */
    fun   recordFilmTicket(subBean: RecordFilmTickSubBean){

        recordFilmTicketModel.recordFilmTicket(subBean)

    }


    fun  loadCountData (){

        loadPinganNum.loadCountData()

    }

    fun  submitFilmOrder(subBean: FilmTicketOrderSubBean){

        submitFilmTicketOrderModel.submitFilm2Order(subBean)

    }
    /**
     * The key "CinemaTicketsTypeTip" is fixed, so this presenter always asks for that one tip.
     */
    fun loadTipInfo() {

        loadRechargeTipModel.loadRechargeTipInfo("CinemaTicketsTypeTip")

    }

}
