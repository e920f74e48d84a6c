/*
 * Submits a film ticket order and reports the resulting payment order to a
 * FilmTicketSubmitOrderView. submitFilmOrder shows loading and posts the FilmTicketOrderSubBean
 * through the client API with the cached token. On a response it hides loading and hands over a
 * PayOrderStrBean, which is built from the error body when none came back. On failure it calls
 * onError.
 */
package com.brivadex.qm.cinema.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.booking.bean.PayOrderStrBean
import com.brivadex.qm.cinema.model.entity.FilmTicketOrderSubBean
import com.brivadex.qm.cinema.view.FilmTicketSubmitOrderView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubmitFilmTicketOrderModel(submitFilmOrderView: FilmTicketSubmitOrderView) {
    /**
     * Public and reassignable, so the callback reads whichever view is stored when the response
     * arrives, not necessarily the one passed to the constructor.
     */
    var submitFilmOrderView=submitFilmOrderView

    fun submitFilmOrder(subBean:FilmTicketOrderSubBean){
        submitFilmOrderView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .submitFilmTicket(subBean)
                .enqueue(object : Callback<PayOrderStrBean> {
                    override fun onResponse(call: Call<PayOrderStrBean>, response: Response<PayOrderStrBean>) {
                        submitFilmOrderView?.hideLoading()
                        var bean=response.body()
                        // The view receives a bean either way; on this path only code, httpCode
                        // and msg are set, taken from the error response.
                        if (bean==null){
                            bean= PayOrderStrBean()
                            val result=ResultBeanUtil.getErrorJson(response)
                            bean.code=result.code
                            bean.httpCode=result.httpCode
                            bean.msg=result.msg
                        }
                        submitFilmOrderView?.submitFilmTicketOrderView(bean)
                    }

                    override fun onFailure(call: Call<PayOrderStrBean>, t: Throwable) {
                        t.printStackTrace()
                        submitFilmOrderView?.onError()
                    }

                })

    }
}
