/*
 * Forwards a show id to LoadSeat2InfoModel, which is built once from the LoadSeat2InfoView given
 * to the constructor.
 */
package com.brivadex.qm.cinema2.presenter

import com.brivadex.qm.cinema2.model.LoadSeat2InfoModel
import com.brivadex.qm.cinema2.view.LoadSeat2InfoView

class Choose2SeatPresenter (loadSeat2InfoView: LoadSeat2InfoView) {

    private  var loadSeat2InfoModel :LoadSeat2InfoModel = LoadSeat2InfoModel(loadSeat2InfoView)

    fun  loadSeat2Info(showId:String){

        loadSeat2InfoModel.loadSeat2Info(showId)

    }



}
