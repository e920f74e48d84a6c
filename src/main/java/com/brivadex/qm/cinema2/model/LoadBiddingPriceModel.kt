/*
 * Fetches the 一人一价 price for an id and pushes the result into the view given at construction. Each
 * call shows loading and sends an asynchronous request carrying the token read from DemoCache at
 * that moment. It then ends in exactly one view call: loadBiddingPrice with a bean on any HTTP
 * response, or onError when the call itself fails.
 */
package com.brivadex.qm.cinema2.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.cinema2.bean.BiddingPriceBean
import com.brivadex.qm.cinema2.view.LoadFilm2BiddingPriceView
import com.brivadex.qm.util.ResultBeanUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * description: 一人一价查询
 */
class LoadBiddingPriceModel(val loadFilm2BiddingPriceView: LoadFilm2BiddingPriceView) {

    //一人一价查询
    fun loadBiddingPrice(id: String) {
        loadFilm2BiddingPriceView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadFilm2BiddingInfo(id)
                .enqueue(object : Callback<BiddingPriceBean> {

                    override fun onResponse(call: Call<BiddingPriceBean>, response: Response<BiddingPriceBean>) {
                        loadFilm2BiddingPriceView?.hideLoading()
                        var bean = response.body()
                        // Retrofit gives no body for error statuses, so an empty bean is filled
                        // with code, httpCode and msg parsed from the error response; the view
                        // always receives a non-null bean and must read code rather than assume
                        // success.
                        if (null == bean) {
                            bean = BiddingPriceBean()
                            val errorJson = ResultBeanUtil.getErrorJson(response)
                            bean.code = errorJson.code
                            bean.httpCode = errorJson.httpCode
                            bean.msg = errorJson.msg
                        }
                        loadFilm2BiddingPriceView?.loadBiddingPrice(bean)
                    }

                    // Reached on network or conversion failure, when no response exists to build a
                    // bean from.
                    override fun onFailure(call: Call<BiddingPriceBean>, t: Throwable) {
                        t.printStackTrace()
                        loadFilm2BiddingPriceView?.onError()
                    }
                })
    }
}
