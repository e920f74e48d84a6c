/*
 * Fetches the detail of a single mall goods item by id and reports it to a MallBuyGoodDetailView.
 * The view passed to the constructor is held in a nullable property, so each callback reaches it
 * through a safe call. loadGoodDetailInfo shows loading and enqueues the request with the current
 * DemoCache token. Network failures go to onError, and for any HTTP response loading is hidden
 * before a MallProGoodDetailStrBean is passed to loadMallGoodDetailView.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.shopmall.bean.MallProGoodDetailStrBean
import com.brivadex.qm.shopmall.view.MallBuyGoodDetailView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadMallGoodInfoModel(view: MallBuyGoodDetailView){
    val buyGoodDetailView:MallBuyGoodDetailView? = view

    fun loadGoodDetailInfo(id: String){
        buyGoodDetailView?.let {
            it.showLoading()
        }
        val callRequest = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadMallGoodDetailInfo(id)
        callRequest.enqueue(object:Callback<MallProGoodDetailStrBean>{
            override fun onFailure(call: Call<MallProGoodDetailStrBean>, t: Throwable) {
                t.printStackTrace()
                buyGoodDetailView?.let {
                    it.onError()
                }
            }
            override fun onResponse(call: Call<MallProGoodDetailStrBean>, response: Response<MallProGoodDetailStrBean>) {
                buyGoodDetailView?.let {
                    it.hideLoading()
                }
                // A missing body, as on error status codes, is replaced with a bean whose code,
                // httpCode and msg come from ResultBeanUtil.getErrorJson.
                var goodDetailInfo = response.body()
                if(goodDetailInfo == null){
                    goodDetailInfo = MallProGoodDetailStrBean()
                    val errorJson = ResultBeanUtil.getErrorJson(response)
                    goodDetailInfo.code = errorJson.code
                    goodDetailInfo.httpCode = errorJson.httpCode
                    goodDetailInfo.msg = errorJson.msg
                }
                buyGoodDetailView?.let {
                    it.loadMallGoodDetailView(goodDetailInfo)
                }
            }
        })
    }

}
