/*
 * Loads hotel details and per-date room prices for a LoadHotelDetailImpl view. Each method calls
 * showLoading and enqueues an asynchronous Retrofit call with the cached token. On a response, it
 * calls hideLoading and passes a typed bean to the view's matching callback. On a network failure,
 * it prints the stack trace and calls onError. These responses use their own bean types rather
 * than ResultBean, so an error result is built by copying fields into a fresh instance of the
 * expected type.
 */
package com.brivadex.qm.hotel.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.hotel.impl.LoadHotelDetailImpl
import com.brivadex.qm.hotel.model.entitystr.HotelDateInfoStrBean
import com.brivadex.qm.hotel.model.entitystr.HotelDetailsStrBean
import com.brivadex.qm.util.ResultBeanUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadHotelDetailModel(loadHotelDetailImpl: LoadHotelDetailImpl) {

    private val loadHotelDetailImpl: LoadHotelDetailImpl? = loadHotelDetailImpl

    /**
     * 酒店详情
     */
    fun loadHotelDetail(hotelInfoId: String) {
        loadHotelDetailImpl?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadHotelInfo(hotelInfoId)
                .enqueue(object : Callback<HotelDetailsStrBean?> {
                    override fun onResponse(call: Call<HotelDetailsStrBean?>, response: Response<HotelDetailsStrBean?>) {
                        loadHotelDetailImpl?.hideLoading()
                        var strBean = response.body()
                        // For an error response, Retrofit gives a null body. A blank
                        // HotelDetailsStrBean is then created and given the code, HTTP code and
                        // message taken from ResultBeanUtil.getErrorJson. The view receives one
                        // type for both outcomes and must check the code before it reads any
                        // detail data.
                        if (strBean == null) {
                            strBean = HotelDetailsStrBean()
                            val errorJson = ResultBeanUtil.getErrorJson(response)
                            strBean.setCode(errorJson.getCode())
                            strBean.setHttpCode(errorJson.getHttpCode())
                            strBean.setMsg(errorJson.getMsg())
                        }
                        loadHotelDetailImpl?.loadHotelDetail(strBean)
                    }

                    override fun onFailure(call: Call<HotelDetailsStrBean?>, t: Throwable) {
                        t.printStackTrace()
                        loadHotelDetailImpl?.onError()
                    }
                })
    }

    /**
     * 酒店日期价格数据
     */
    fun loadHotelPriceDate(hotelInfoId: String, roomId: String) {
        // This uses the same view's showLoading and hideLoading as loadHotelDetail. The two calls
        // run independently, and either one may finish first.
        loadHotelDetailImpl?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadHotelPriceDate(hotelInfoId, roomId)
                .enqueue(object : Callback<HotelDateInfoStrBean?> {
                    override fun onResponse(call: Call<HotelDateInfoStrBean?>, response: Response<HotelDateInfoStrBean?>) {
                        loadHotelDetailImpl?.hideLoading()
                        var strBean = response.body()
                        // This is the same fallback as the detail call: code, HTTP code and
                        // message are copied into a new HotelDateInfoStrBean, which is passed to
                        // loadHotelPriceDate.
                        if (strBean == null) {
                            strBean = HotelDateInfoStrBean()
                            val errorJson = ResultBeanUtil.getErrorJson(response)
                            strBean.setCode(errorJson.getCode())
                            strBean.setHttpCode(errorJson.getHttpCode())
                            strBean.setMsg(errorJson.getMsg())
                        }
                        loadHotelDetailImpl?.loadHotelPriceDate(strBean)
                    }

                    override fun onFailure(call: Call<HotelDateInfoStrBean?>, t: Throwable) {
                        t.printStackTrace()
                        loadHotelDetailImpl?.onError()
                    }
                })
    }
}
