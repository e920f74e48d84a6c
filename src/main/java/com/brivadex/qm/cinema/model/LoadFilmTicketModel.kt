/*
 * Loads ticket listings for a film at a cinema from a start time and delivers them to a
 * LoadFilmTicketView. It uses the same show-loading, enqueue, hide-loading sequence as the other
 * models. An HTTP response of any status ends in loadFilmTickets with a FilmTicketTimeStrBean,
 * while a transport failure ends in onError.
 */
package com.brivadex.qm.cinema.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.cinema.model.entitystr.FilmTicketTimeStrBean
import com.brivadex.qm.cinema.view.LoadFilmTicketView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadFilmTicketModel(loadFilmTicketView: LoadFilmTicketView) {
    private var loadFilmTicketView:LoadFilmTicketView?=null

    init {
        this.loadFilmTicketView=loadFilmTicketView
    }

    /**
     * startTime is sent as the given string with no parsing or formatting here; the call returns
     * at once, and results arrive later through the callback.
     */
    fun loadFilmTicket(cinemaId:String,filmNo:String,startTime:String){
        loadFilmTicketView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadFilmTicket(cinemaId,filmNo,startTime)
                .enqueue(object : Callback<FilmTicketTimeStrBean> {
                    override fun onResponse(call: Call<FilmTicketTimeStrBean>, response: Response<FilmTicketTimeStrBean>) {
                        loadFilmTicketView?.hideLoading()
                        var bean=response.body()
                        // On an error status the body is null, so the error fields are copied into
                        // a fresh bean, which keeps one view entry point for both success and
                        // server errors.
                        if (bean==null){
                            bean= FilmTicketTimeStrBean()
                            val resultBean=ResultBeanUtil.getErrorJson(response)
                            bean.code=resultBean.code
                            bean.httpCode=resultBean.httpCode
                            bean.msg=resultBean.msg
                        }
                        loadFilmTicketView?.loadFilmTickets(bean)
                    }

                    override fun onFailure(call: Call<FilmTicketTimeStrBean>, t: Throwable) {
                        t.printStackTrace()
                        loadFilmTicketView?.onError()
                    }

                })
    }
}
