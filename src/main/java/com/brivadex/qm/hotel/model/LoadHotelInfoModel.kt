/*
 * Fetches the hotel list for a search and hands the result to a LoadHotelInfoImpl view. Both
 * methods send the same SearchHotelSubBean to the same loadHotelData endpoint, using the token
 * DemoCache returns at call time. They differ only in which view method receives the
 * HotelListInfoStrBean, so a first page and a follow-on page are told apart by which method the
 * caller picks, not by the request. Each call shows loading first, and its callback then reports
 * either onError or a data bean.
 */
package com.brivadex.qm.hotel.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.hotel.impl.LoadHotelInfoImpl
import com.brivadex.qm.hotel.model.entity.SearchHotelSubBean
import com.brivadex.qm.hotel.model.entitystr.HotelListInfoStrBean
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadHotelInfoModel(loadHotelInfoView: LoadHotelInfoImpl){
    private var loadHotelInfoView:LoadHotelInfoImpl?=loadHotelInfoView

    fun loadHotelInfo(subBean: SearchHotelSubBean){
        loadHotelInfoView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadHotelData(subBean).enqueue(object : Callback<HotelListInfoStrBean>{
            override fun onFailure(call: Call<HotelListInfoStrBean>, t: Throwable) {
                t.printStackTrace()
                loadHotelInfoView?.onError()
            }

            // Any HTTP reply, 4xx and 5xx included, lands here rather than in onFailure, which
            // Retrofit keeps for transport or conversion errors; hideLoading runs before the
            // result is handed over.
            override fun onResponse(call: Call<HotelListInfoStrBean>, response: Response<HotelListInfoStrBean>) {
                loadHotelInfoView?.hideLoading()
                var mData = response.body()
                if (mData == null) {
                    // No body: build the result from the error response
                    mData = HotelListInfoStrBean()
                    val errorJson = ResultBeanUtil.getErrorJson(response)
                    mData.code = errorJson.code
                    mData.httpCode = errorJson.httpCode
                    mData.msg = errorJson.msg
                }
                // The view always receives a non-null bean here; after an error reply only code,
                // httpCode and msg are set, and the list fields keep HotelListInfoStrBean's
                // defaults.
                loadHotelInfoView?.loadHotelInfoData(mData)
            }

        })
    }

    /**
     * Same request as loadHotelInfo; the results go to loadMoreHotelInfoData instead.
     */
    fun loadMoreHotelInfo(subBean: SearchHotelSubBean){
        loadHotelInfoView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadHotelData(subBean).enqueue(object : Callback<HotelListInfoStrBean>{
            override fun onFailure(call: Call<HotelListInfoStrBean>, t: Throwable) {
                t.printStackTrace()
                loadHotelInfoView?.onError()
            }

            override fun onResponse(call: Call<HotelListInfoStrBean>, response: Response<HotelListInfoStrBean>) {
                loadHotelInfoView?.hideLoading()
                var mData = response.body()
                if (mData == null) {
                    // No body: build the result from the error response
                    mData = HotelListInfoStrBean()
                    val errorJson = ResultBeanUtil.getErrorJson(response)
                    mData.code = errorJson.code
                    mData.httpCode = errorJson.httpCode
                    mData.msg = errorJson.msg
                }
                loadHotelInfoView?.loadMoreHotelInfoData(mData)
            }

        })
    }


}
