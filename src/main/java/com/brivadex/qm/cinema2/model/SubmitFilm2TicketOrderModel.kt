/*
 * Submits a film ticket order and returns the resulting payment order bean to a
 * FilmTicketSubmitOrderView. It reuses the order and view types from the cinema package but calls
 * the submitFilm2Ticket endpoint. Every HTTP response, successful or not, reaches
 * submitFilmTicketOrderView as a PayOrderStrBean.
 */
package com.brivadex.qm.cinema2.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.booking.bean.PayOrderStrBean
import com.brivadex.qm.cinema.model.entity.FilmTicketOrderSubBean
import com.brivadex.qm.cinema.view.FilmTicketSubmitOrderView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubmitFilm2TicketOrderModel(var submitFilmOrderView: FilmTicketSubmitOrderView) {
    
    fun submitFilm2Order(subBean: FilmTicketOrderSubBean) {
        submitFilmOrderView?.showLoading()
        var call = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).submitFilm2Ticket(subBean)
        call.enqueue(object : Callback<PayOrderStrBean> {
            override fun onResponse(call: Call<PayOrderStrBean>, response: Response<PayOrderStrBean>) {
                submitFilmOrderView?.hideLoading()
                var bodyBean = response.body()
                // An error status gives no body, so a PayOrderStrBean is built from the error
                // response's code, httpCode and msg.
                if (bodyBean == null) {
                    bodyBean = PayOrderStrBean()
                    var baseBean = ResultBeanUtil.getErrorJson(response)
                    bodyBean.code = baseBean.code
                    bodyBean.httpCode = baseBean.httpCode
                    bodyBean.msg = baseBean.msg
                }
                submitFilmOrderView?.submitFilmTicketOrderView(bodyBean)
            }

            // onError is the only view call on this path.
            override fun onFailure(call: Call<PayOrderStrBean>, t: Throwable) {
                t.printStackTrace()
                submitFilmOrderView?.onError()
            }

        })
    }
}
