/*
 * Runs the two network steps of placing a hotel order for a SubmitHotelOrderImpl view: pricing the
 * order's discount and submitting the order. loadHotelOrderDiscount posts a HotelDiscountSubBean
 * and yields a HotelOrderDiscountStrBean, while submitHotelOrder posts a HotelOrderSubBean and
 * yields a PayOrderStrBean. The two calls are independent here, and nothing forces a discount to
 * be fetched before submitting. Both follow one pattern: show loading, enqueue with the current
 * token, then deliver a bean or call onError.
 */
package com.brivadex.qm.hotel.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.booking.bean.PayOrderStrBean
import com.brivadex.qm.hotel.impl.SubmitHotelOrderImpl
import com.brivadex.qm.hotel.model.entity.HotelDiscountSubBean
import com.brivadex.qm.hotel.model.entity.HotelOrderSubBean
import com.brivadex.qm.hotel.model.entitystr.HotelOrderDiscountStrBean
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubmitHotelOrderInfoModel(submitHotelOrderImpl: SubmitHotelOrderImpl){
    private var submitOrderImpl:SubmitHotelOrderImpl?=submitHotelOrderImpl

    fun loadHotelOrderDiscount(subBean: HotelDiscountSubBean){
        submitOrderImpl?.showLoading()
        // Each call builds its API client with whatever token DemoCache returns at that moment, so
        // a token changed between calls is picked up.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadHotelOrderDiscount(subBean).enqueue(object : Callback<HotelOrderDiscountStrBean>{
            override fun onFailure(call: Call<HotelOrderDiscountStrBean>, t: Throwable) {
                t.printStackTrace()
                submitOrderImpl?.onError()
            }

            // Every HTTP reply lands here, so a rejected discount request still reaches
            // loadHotelOrderDiscount on the view, as a bean filled from the error body.
            override fun onResponse(call: Call<HotelOrderDiscountStrBean>, response: Response<HotelOrderDiscountStrBean>) {
                submitOrderImpl?.hideLoading()
                var mData = response.body()
                if (mData == null) {
                    // No body: build the result from the error response
                    mData = HotelOrderDiscountStrBean()
                    val errorJson = ResultBeanUtil.getErrorJson(response)
                    mData.code = errorJson.code
                    mData.httpCode = errorJson.httpCode
                    mData.msg = errorJson.msg
                }
                submitOrderImpl?.loadHotelOrderDiscount(mData)
            }

        })
    }

    fun submitHotelOrder(subBean: HotelOrderSubBean){
        submitOrderImpl?.showLoading()
        // A network failure goes to onError with no bean, while any server reply, accepted or
        // rejected, reaches submitHotelOrder on the view.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).submitHotelOrder(subBean).enqueue(object : Callback<PayOrderStrBean>{
            override fun onFailure(call: Call<PayOrderStrBean>, t: Throwable) {
                t.printStackTrace()
                submitOrderImpl?.onError()
            }

            override fun onResponse(call: Call<PayOrderStrBean>, response: Response<PayOrderStrBean>) {
                submitOrderImpl?.hideLoading()
                var mData = response.body()
                if (mData == null) {
                    // No body: build the result from the error response
                    mData = PayOrderStrBean()
                    val errorJson = ResultBeanUtil.getErrorJson(response)
                    mData.code = errorJson.code
                    mData.httpCode = errorJson.httpCode
                    mData.msg = errorJson.msg
                }
                // For a rejected order the PayOrderStrBean carries only code, httpCode and msg
                // from the error body; its other fields keep their defaults.
                submitOrderImpl?.submitHotelOrder(mData)
            }

        })
    }

}
