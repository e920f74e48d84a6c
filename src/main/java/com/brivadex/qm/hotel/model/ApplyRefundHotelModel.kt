/*
 * Sends hotel refund requests and reports each outcome to an ApplyRefundHotelImpl view. Both
 * methods follow the same path. They call showLoading, then enqueue an asynchronous Retrofit call
 * built with the cached token. On a response, they call hideLoading and pass a ResultBean to the
 * view's matching callback. On a network failure, they print the stack trace and call onError.
 */
package com.brivadex.qm.hotel.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.booking.model.entity.ApplyRefundSubBean
import com.brivadex.qm.hotel.impl.ApplyRefundHotelImpl
import com.brivadex.qm.util.ResultBeanUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApplyRefundHotelModel(applyRefundHotelImpl: ApplyRefundHotelImpl) {

    private var applyRefundHotelImpl: ApplyRefundHotelImpl? = applyRefundHotelImpl

    /**
     * 申请退款
     */
    fun applyRefund(hotelOrderId: String, refundReason: String) {
        applyRefundHotelImpl?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .applyRefundHotel(hotelOrderId, refundReason)
                .enqueue(object : Callback<ResultBean?> {
                    override fun onResponse(call: Call<ResultBean?>, response: Response<ResultBean?>) {
                        applyRefundHotelImpl?.hideLoading()
                        // Retrofit leaves body() null for non-2xx responses. In that case the
                        // error body is converted by ResultBeanUtil.getErrorJson and delivered
                        // through the same applyRefund callback a success uses.
                        var strBean = response.body()
                        if (strBean == null) {
                            strBean = ResultBeanUtil.getErrorJson(response)
                        }
                        applyRefundHotelImpl?.applyRefund(strBean!!)
                    }

                    override fun onFailure(call: Call<ResultBean?>, t: Throwable) {
                        t.printStackTrace()
                        applyRefundHotelImpl?.onError()
                    }
                })
    }

    /**
     * 重新申请退款
     */
    fun refundOrderAgain(subBean: ApplyRefundSubBean?) {
        // A null request is dropped: no loading indicator is shown, no call is made and the view
        // gets no callback.
        if (subBean == null) return
        applyRefundHotelImpl?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .applyRefundAgain(subBean)
                .enqueue(object : Callback<ResultBean?> {
                    override fun onResponse(call: Call<ResultBean?>, response: Response<ResultBean?>) {
                        applyRefundHotelImpl?.hideLoading()
                        var strBean = response.body()
                        if (strBean == null) {
                            strBean = ResultBeanUtil.getErrorJson(response)
                        }
                        // Results go to applyRefundAgainResult rather than applyRefund, so the
                        // view can tell a resubmission from a first request.
                        applyRefundHotelImpl?.applyRefundAgainResult(strBean!!)
                    }

                    override fun onFailure(call: Call<ResultBean?>, t: Throwable) {
                        t.printStackTrace()
                        applyRefundHotelImpl?.onError()
                    }
                })
    }
}
