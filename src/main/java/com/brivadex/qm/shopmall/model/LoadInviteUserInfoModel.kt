/*
 * Sends an ExchangeInviteSubBean to the exchange user info endpoint and delivers the outcome to a
 * LoadInviteUserInfoView. The request is enqueued asynchronously with a client built from the
 * DemoCache token read at call time. A network failure calls onError only, whereas every HTTP
 * response first hides loading and then calls loadInviteUserInfo with a non-null
 * ExchangeInviteInfoStrBean.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.shopmall.model.entity.ExchangeInviteSubBean
import com.brivadex.qm.shopmall.model.entitystr.ExchangeInviteInfoStrBean
import com.brivadex.qm.shopmall.view.LoadInviteUserInfoView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadInviteUserInfoModel(var inviteUserInfoView: LoadInviteUserInfoView){
    fun loadInviteUserInfo(subBean: ExchangeInviteSubBean){
        inviteUserInfoView?.showLoading()
        val callRequest = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadExchangeUserInfo(subBean)
        callRequest.enqueue(object: Callback<ExchangeInviteInfoStrBean>{
            override fun onFailure(call: Call<ExchangeInviteInfoStrBean>, t: Throwable) {
                t.printStackTrace()
                inviteUserInfoView?.let {
                    it.onError()
                }
            }
            override fun onResponse(call: Call<ExchangeInviteInfoStrBean>, response: Response<ExchangeInviteInfoStrBean>) {
                inviteUserInfoView?.let {
                    it.hideLoading()
                }
                // An error response from Retrofit carries no body, so code, httpCode and msg are
                // copied from ResultBeanUtil.getErrorJson into a fresh bean instead.
                var entityBean = response.body()
                if(entityBean == null){
                    entityBean = ExchangeInviteInfoStrBean()
                    val errorJson = ResultBeanUtil.getErrorJson(response)
                    entityBean.code = errorJson.code
                    entityBean.httpCode = errorJson.httpCode
                    entityBean.msg = errorJson.msg
                }
                inviteUserInfoView?.let {
                    it.loadInviteUserInfo(entityBean)
                }
            }
        })
    }
}
