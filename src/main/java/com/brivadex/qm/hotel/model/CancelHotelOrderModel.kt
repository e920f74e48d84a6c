/*
 * Cancels a hotel order through the API and reports the result to a CancelHotelOrderImpl view.
 * cancelOrder calls showLoading and enqueues the request with the cached token. On a response, it
 * calls hideLoading and passes a ResultBean to cancelOrderResult. On a network failure, it prints
 * the stack trace and calls onError.
 */
package com.brivadex.qm.hotel.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.hotel.impl.CancelHotelOrderImpl
import com.brivadex.qm.util.ResultBeanUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CancelHotelOrderModel(cancelHotelOrderImpl: CancelHotelOrderImpl) {

    private var cancelHotelOrderImpl: CancelHotelOrderImpl? = cancelHotelOrderImpl

    /**
     * 取消订单
     */
    fun cancelOrder(hotelOrderId: String, cancelReason: String) {
        cancelHotelOrderImpl?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .cancelHotelOrder(hotelOrderId, cancelReason)
                .enqueue(object : Callback<ResultBean?> {
                    override fun onResponse(call: Call<ResultBean?>
                                            , response: Response<ResultBean?>) {
                        cancelHotelOrderImpl?.hideLoading()
                        // Retrofit gives a null body for error status codes. That null is replaced
                        // by ResultBeanUtil.getErrorJson(response), so the view still receives a
                        // result through cancelOrderResult.
                        var strBean = response.body()
                        if (strBean == null) {
                            strBean = ResultBeanUtil.getErrorJson(response)
                        }
                        cancelHotelOrderImpl?.cancelOrderResult(strBean!!)
                    }

                    override fun onFailure(call: Call<ResultBean?>, t: Throwable) {
                        t.printStackTrace()
                        cancelHotelOrderImpl?.onError()
                    }
                })
    }
}
