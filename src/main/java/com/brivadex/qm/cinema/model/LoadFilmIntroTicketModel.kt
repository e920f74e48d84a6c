/*
 * Fetches ticket-time data for one film at one cinema from a start time and passes it to a
 * LoadFilmIntroTicketView together with the cinema id. The three arguments go straight to
 * loadFilmTicket on a client API built with the stored token. Every reply hides the loading state
 * and yields a FilmTicketTimeStrBean, while a failure only calls onError.
 */
package com.brivadex.qm.cinema.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.cinema.model.entitystr.FilmTicketTimeStrBean
import com.brivadex.qm.cinema.view.LoadFilmIntroTicketView
import com.brivadex.qm.util.ResultBeanUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadFilmIntroTicketModel(loadFilmTicketView: LoadFilmIntroTicketView) {

    /**
     * Public and mutable, so a caller may replace the view before a reply arrives. The callbacks
     * read this field when they run, not when the request starts.
     */
    var loadFilmTicketView: LoadFilmIntroTicketView

    init {
        this.loadFilmTicketView = loadFilmTicketView
    }

    fun loadFilmIntroTicket(cinemaId: String, filmNo: String, startTime: String) {
        if (loadFilmTicketView != null) {
            loadFilmTicketView!!.showLoading()
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadFilmTicket(cinemaId, filmNo, startTime)
                .enqueue(object : Callback<FilmTicketTimeStrBean> {
                    override fun onResponse(call: Call<FilmTicketTimeStrBean>, response: Response<FilmTicketTimeStrBean>) {
                        if (loadFilmTicketView != null) {
                            loadFilmTicketView!!.hideLoading()
                        }

                        // When body() is null, the error response supplies code, httpCode and msg,
                        // so loadFilmIntroTickets never receives null.
                        var ticketTime: FilmTicketTimeStrBean? = response.body()
                        if(ticketTime == null){
                            ticketTime = FilmTicketTimeStrBean()
                            var obj : ResultBean = ResultBeanUtil.getErrorJson(response)
                            ticketTime.code = obj.code
                            ticketTime.httpCode = obj.httpCode
                            ticketTime.msg = obj.msg
                        }
                        if (loadFilmTicketView != null) {
                            loadFilmTicketView!!.loadFilmIntroTickets(ticketTime, cinemaId)
                        }
                    }

                    override fun onFailure(call: Call<FilmTicketTimeStrBean>, t: Throwable) {
                        t.printStackTrace()
                        if (loadFilmTicketView != null) {
                            loadFilmTicketView!!.onError()
                        }
                    }
                })
    }
}
