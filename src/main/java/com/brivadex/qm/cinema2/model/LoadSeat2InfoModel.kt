/*
 * Requests the seat information for a show identified by showId and reports it to a
 * LoadSeat2InfoView. showLoading runs before the asynchronous call. Each outcome ends in exactly
 * one further view callback: loadSeat2Info with a bean, or onError.
 */
package com.brivadex.qm.cinema2.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.cinema2.model.entitystr.Seat2InfoStrBean
import com.brivadex.qm.cinema2.view.LoadSeat2InfoView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadSeat2InfoModel(var loadSeat2InfoView: LoadSeat2InfoView) {
    
    fun loadSeat2Info(showId: String) {
        loadSeat2InfoView?.showLoading()
        // The token is read from DemoCache when the method runs, so each request uses whatever
        // token is cached at that moment.
        var call = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadSeat2Info(showId)
        call.enqueue(object : Callback<Seat2InfoStrBean> {
            override fun onResponse(call: Call<Seat2InfoStrBean>, response: Response<Seat2InfoStrBean>) {
                loadSeat2InfoView?.hideLoading()
                var bodyBean = response.body()
                // For example, a 4xx reply yields no body, and the code and message from
                // getErrorJson are copied into a fresh Seat2InfoStrBean.
                if (bodyBean == null) {
                    bodyBean = Seat2InfoStrBean()
                    var baseBean = ResultBeanUtil.getErrorJson(response)
                    bodyBean.code = baseBean.code
                    bodyBean.httpCode = baseBean.httpCode
                    bodyBean.msg = baseBean.msg
                }
                loadSeat2InfoView?.loadSeat2Info(bodyBean)
            }

            override fun onFailure(call: Call<Seat2InfoStrBean>, t: Throwable) {
                t.printStackTrace()
                loadSeat2InfoView?.onError()
            }

        })
    }
}
