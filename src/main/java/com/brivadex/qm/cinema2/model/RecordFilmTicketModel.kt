/*
 * Sends a RecordFilmTickSubBean to the server to record cinema order information and passes the
 * reply to a RecordFilmTicketView. The request runs asynchronously through Retrofit. On any HTTP
 * response the view gets hideLoading followed by recordFilmTicket, and on a failed call it gets
 * onError alone.
 */
package com.brivadex.qm.cinema2.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.cinema2.model.entity.RecordFilmTickSubBean
import com.brivadex.qm.cinema2.model.entitystr.RecordFilmTicketStrBean
import com.brivadex.qm.cinema2.view.RecordFilmTicketView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecordFilmTicketModel(private val recordFilmTicketView :RecordFilmTicketView) {
    
    fun recordFilmTicket(subBean: RecordFilmTickSubBean) {
        recordFilmTicketView?.showLoading()
        // subBean is passed unchanged to recordCiname2OrderInfo, and this model does not check its
        // contents.
        var call = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).recordCiname2OrderInfo(subBean)
        call.enqueue(object : Callback<RecordFilmTicketStrBean> {
            override fun onResponse(call: Call<RecordFilmTicketStrBean>, response: Response<RecordFilmTicketStrBean>) {
                recordFilmTicketView?.hideLoading()
                var bodyBean = response.body()
                // Falling back to an empty bean with the error fields set means recordFilmTicket
                // receives a bean even for error statuses.
                if (bodyBean == null) {
                    bodyBean = RecordFilmTicketStrBean()
                    var baseBean = ResultBeanUtil.getErrorJson(response)
                    bodyBean.code = baseBean.code
                    bodyBean.httpCode = baseBean.httpCode
                    bodyBean.msg = baseBean.msg
                }
                recordFilmTicketView?.recordFilmTicket(bodyBean)
            }

            override fun onFailure(call: Call<RecordFilmTicketStrBean>, t: Throwable) {
                t.printStackTrace()
                recordFilmTicketView?.onError()
            }

        })
    }
}
