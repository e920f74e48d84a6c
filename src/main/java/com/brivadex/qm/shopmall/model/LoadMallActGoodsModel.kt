/*
 * Requests mall activity goods for a MallGoodsSubBean and passes the result to a
 * LoadMallActGoodsView. Unlike the other models here it drives no loading indicator and never
 * calls onError. Success, HTTP errors and transport failures all reach the same
 * loadMallActGoodsData callback, so the view has to tell them apart from the bean's fields.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.shopmall.model.entity.MallGoodsSubBean
import com.brivadex.qm.shopmall.model.entitystr.MallGoodsInfoStrBean
import com.brivadex.qm.shopmall.view.LoadMallActGoodsView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadMallActGoodsModel(var actGoodsView: LoadMallActGoodsView){
    fun loadMallActGoodsData(subBean: MallGoodsSubBean){
        val callRequest = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadMallActivityGoods(subBean)
        callRequest.enqueue(object: Callback<MallGoodsInfoStrBean>{
            override fun onFailure(call: Call<MallGoodsInfoStrBean>, t: Throwable) {
                t.printStackTrace()
                // On a transport failure only msg is set, taking the throwable's message or, when
                // that is null, its toString. This leaves code and httpCode at the bean's
                // defaults.
                val failedBean = MallGoodsInfoStrBean()
                failedBean.msg = t.message ?: t.toString()
                actGoodsView?.let {
                    it.loadMallActGoodsData(failedBean)
                }
            }
            override fun onResponse(call: Call<MallGoodsInfoStrBean>, response: Response<MallGoodsInfoStrBean>) {
                var goodsInfoStrBean = response.body()
                if(goodsInfoStrBean == null){
                    goodsInfoStrBean = MallGoodsInfoStrBean()
                    val errorJson = ResultBeanUtil.getErrorJson(response)
                    goodsInfoStrBean.code = errorJson.code
                    goodsInfoStrBean.httpCode = errorJson.httpCode
                    goodsInfoStrBean.msg = errorJson.msg
                }
                actGoodsView?.let {
                    it.loadMallActGoodsData(goodsInfoStrBean)
                }
            }
        })
    }
}
