/*
 * Loads two kinds of mall activity data for a LoadMallActTypeView: activity types for a type
 * string, and activity info for a mallActivityTypeId. Both methods follow one pattern: show
 * loading, build a one-entry string map as request parameters, and enqueue the call with a client
 * built from the current DemoCache token. A network failure reaches onError without hiding
 * loading. Any HTTP response hides loading and then delivers a non-null bean to loadMallAvtType or
 * loadMallActInfo. The two requests are independent, so when they overlap, whichever response
 * arrives first hides the shared loading state.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.shopmall.bean.ShopMallActInfoBean
import com.brivadex.qm.shopmall.model.entitystr.ShopMallActivityStrBean
import com.brivadex.qm.shopmall.view.LoadMallActTypeView
import com.brivadex.qm.util.ResultBeanUtil
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadMallActTypeModel(var actTypeView: LoadMallActTypeView){
    fun loadMallActType(type: String){
        actTypeView?.let {
            it.showLoading()
        }
        // The map has the single key type; for example loadMallActType("1") passes {type=1} to
        // loadMallActivityType.
        val requestParams = HashMap<String, String>()
        requestParams["type"] = type
        val callRequest = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadMallActivityType(requestParams)
        callRequest.enqueue(object: Callback<ShopMallActivityStrBean>{
            // hideLoading is not called on failure, so the view's onError has to deal with the
            // loading state itself.
            override fun onFailure(call: Call<ShopMallActivityStrBean>, t: Throwable) {
                t.printStackTrace()
                actTypeView?.let {
                    it.onError()
                }
            }
            override fun onResponse(call: Call<ShopMallActivityStrBean>, response: Response<ShopMallActivityStrBean>) {
                actTypeView?.let {
                    it.hideLoading()
                }
                var mallAvtInfo = response.body()
                // A null body is replaced with a bean holding the error's code, message and HTTP
                // code, so loadMallAvtType always receives a non-null value.
                if(mallAvtInfo == null){
                    mallAvtInfo = ShopMallActivityStrBean()
                    val resultBean = ResultBeanUtil.getErrorJson(response)
                    mallAvtInfo.code = resultBean.code
                    mallAvtInfo.msg = resultBean.msg
                    mallAvtInfo.httpCode = resultBean.httpCode
                }
                actTypeView?.let {
                    it.loadMallAvtType(mallAvtInfo)
                }
            }
        })
    }

    fun loadMallActInfo(mallActivityTypeId: String){
        actTypeView?.let {
            it.showLoading()
        }
        // This map has the same shape but is keyed by mallActivityTypeId, and it goes to
        // loadMallActivityInfo, whose response type is ShopMallActInfoBean rather than
        // ShopMallActivityStrBean.
        val requestParams = HashMap<String, String>()
        requestParams["mallActivityTypeId"] = mallActivityTypeId
        val callRequest = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadMallActivityInfo(requestParams)
        callRequest.enqueue(object: Callback<ShopMallActInfoBean>{
            override fun onFailure(call: Call<ShopMallActInfoBean>, t: Throwable) {
                t.printStackTrace()
                actTypeView?.let {
                    it.onError()
                }
            }
            override fun onResponse(call: Call<ShopMallActInfoBean>, response: Response<ShopMallActInfoBean>) {
                actTypeView?.let {
                    it.hideLoading()
                }
                var mallAvtInfo = response.body()
                // A ShopMallActInfoBean holding the error's code, message and HTTP code takes the
                // place of a null body, which keeps the view callback non-null.
                if(mallAvtInfo == null){
                    mallAvtInfo = ShopMallActInfoBean()
                    val resultBean = ResultBeanUtil.getErrorJson(response)
                    mallAvtInfo.code = resultBean.code
                    mallAvtInfo.msg = resultBean.msg
                    mallAvtInfo.httpCode = resultBean.httpCode
                }
                actTypeView?.let {
                    it.loadMallActInfo(mallAvtInfo)
                }
            }
        })
    }
}
