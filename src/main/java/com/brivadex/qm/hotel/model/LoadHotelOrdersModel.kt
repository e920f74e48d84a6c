/*
 * Loads hotel orders page by page and delivers them to a LoadHotelOrdersImpl view. Both methods
 * post a PageConditionBean to loadHotelOrdersData with the token DemoCache holds at call time, so
 * which page comes back depends entirely on that bean. loadHotelOrders and loadMoreHotelOrders
 * only route the resulting HotelOrderInfoStrBean to the matching view method. Loading is shown
 * before the request is enqueued, and the result arrives later through Retrofit's asynchronous
 * callback.
 */
package com.brivadex.qm.hotel.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.hotel.impl.LoadHotelOrdersImpl
import com.brivadex.qm.hotel.model.entitystr.HotelOrderInfoStrBean
import com.brivadex.qm.my.model.entity.PageConditionBean
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadHotelOrdersModel(loadHotelOrdersImpl: LoadHotelOrdersImpl){
    private var loadHotelOrdersImpl:LoadHotelOrdersImpl?=loadHotelOrdersImpl

    fun loadHotelOrders(pageBean:PageConditionBean){
        loadHotelOrdersImpl?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadHotelOrdersData(pageBean).enqueue(object : Callback<HotelOrderInfoStrBean>{
            override fun onFailure(call: Call<HotelOrderInfoStrBean>, t: Throwable) {
                t.printStackTrace()
                loadHotelOrdersImpl?.onError()
            }

            // A reply with no parsed body, typically a non-2xx status, is turned into a
            // HotelOrderInfoStrBean holding the server's error code, HTTP status and message, so
            // the view handles success and server errors through one method.
            override fun onResponse(call: Call<HotelOrderInfoStrBean>, response: Response<HotelOrderInfoStrBean>) {
                loadHotelOrdersImpl?.hideLoading()
                var mData = response.body()
                if (mData == null) {
                    // No body: build the result from the error response
                    mData = HotelOrderInfoStrBean()
                    val errorJson = ResultBeanUtil.getErrorJson(response)
                    mData.code = errorJson.code
                    mData.httpCode = errorJson.httpCode
                    mData.msg = errorJson.msg
                }
                loadHotelOrdersImpl?.loadHotelOrders(mData)
            }

        })
    }

    /**
     * Same request as loadHotelOrders; a following page depends on the caller advancing the paging
     * fields in pageBean before this call.
     */
    fun loadMoreHotelOrders(pageBean:PageConditionBean){
        loadHotelOrdersImpl?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadHotelOrdersData(pageBean).enqueue(object : Callback<HotelOrderInfoStrBean>{
            override fun onFailure(call: Call<HotelOrderInfoStrBean>, t: Throwable) {
                t.printStackTrace()
                loadHotelOrdersImpl?.onError()
            }

            override fun onResponse(call: Call<HotelOrderInfoStrBean>, response: Response<HotelOrderInfoStrBean>) {
                loadHotelOrdersImpl?.hideLoading()
                var mData = response.body()
                if (mData == null) {
                    // No body: build the result from the error response
                    mData = HotelOrderInfoStrBean()
                    val errorJson = ResultBeanUtil.getErrorJson(response)
                    mData.code = errorJson.code
                    mData.httpCode = errorJson.httpCode
                    mData.msg = errorJson.msg
                }
                // Whether it is a success or an error bean, the outcome goes to
                // loadMoreHotelOrders rather than loadHotelOrders, and that is the only thing that
                // separates the two flows.
                loadHotelOrdersImpl?.loadMoreHotelOrders(mData)
            }

        })
    }

}
