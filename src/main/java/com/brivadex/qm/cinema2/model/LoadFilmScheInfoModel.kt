/*
 * Loads the schedule information for one cinema and delivers it to a Film2ScheInfoView. The
 * loading indicator is shown before the request is queued and hidden when any HTTP response
 * arrives. After that, the view always receives a Film2CinemaInfoStrBean and never null.
 */
package com.brivadex.qm.cinema2.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.cinema2.model.entitystr.Film2CinemaInfoStrBean
import com.brivadex.qm.cinema2.view.Film2ScheInfoView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadFilmScheInfoModel(private var film2ScheInfoView: Film2ScheInfoView) {
    
    fun loadFilmSchduleInfo(cinemaId: String) {
        film2ScheInfoView?.showLoading()
        var call = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadFilmScheduleInfo(cinemaId)
        call.enqueue(object : Callback<Film2CinemaInfoStrBean> {
            override fun onResponse(call: Call<Film2CinemaInfoStrBean>, response: Response<Film2CinemaInfoStrBean>) {
                film2ScheInfoView?.hideLoading()
                var bodyBean = response.body()
                // A missing body, as with an error status, is replaced by a new bean carrying the
                // error code, HTTP code and message taken from the response.
                if (bodyBean == null) {
                    bodyBean = Film2CinemaInfoStrBean()
                    var errorJson = ResultBeanUtil.getErrorJson(response)
                    bodyBean.code = errorJson.code
                    bodyBean.httpCode = errorJson.httpCode
                    bodyBean.msg = errorJson.msg
                }
                film2ScheInfoView?.loadFilmScheduleInfo(bodyBean)
            }

            // No response reached the client, so no bean is built; the stack trace is printed and
            // onError is called.
            override fun onFailure(call: Call<Film2CinemaInfoStrBean>, t: Throwable) {
                t.printStackTrace()
                film2ScheInfoView?.onError()
            }

        })
    }
}
