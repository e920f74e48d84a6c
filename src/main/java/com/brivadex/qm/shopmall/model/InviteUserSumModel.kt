/*
 * Fetches a count of invited users from the server and reports it to an InviteUserSumView.
 * loadInviteUserSum shows the loading state, builds a client with the current DemoCache token and
 * enqueues the request asynchronously. A transport failure goes to onError, while any HTTP
 * response hides loading and hands the view a PingInviteUserSumStrBean, one built from
 * ResultBeanUtil.getErrorJson when Retrofit gives no body.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.shopmall.model.entitystr.PingInviteUserSumStrBean
import com.brivadex.qm.shopmall.view.InviteUserSumView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InviteUserSumModel(var inviteUserSumView: InviteUserSumView){
    fun loadInviteUserSum(){
        inviteUserSumView?.showLoading()
        val callRequest = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadPingInviteUserCount()
        callRequest.enqueue(object: Callback<PingInviteUserSumStrBean>{
            override fun onFailure(call: Call<PingInviteUserSumStrBean>, t: Throwable) {
                t.printStackTrace()
                inviteUserSumView?.let {
                    it.onError()
                }
            }
            override fun onResponse(call: Call<PingInviteUserSumStrBean>, response: Response<PingInviteUserSumStrBean>) {
                inviteUserSumView?.let {
                    it.hideLoading()
                }
                // Retrofit yields a null body for non-2xx responses, so this substitution lets the
                // view read code, httpCode and msg in either case.
                var pingUserSumStrBean = response.body()
                if(pingUserSumStrBean == null){
                    pingUserSumStrBean = PingInviteUserSumStrBean()
                    val errorJson = ResultBeanUtil.getErrorJson(response)
                    pingUserSumStrBean.code = errorJson.code
                    pingUserSumStrBean.httpCode = errorJson.httpCode
                    pingUserSumStrBean.msg = errorJson.msg
                }
                inviteUserSumView?.let {
                    it.inviteUserSumView(pingUserSumStrBean)
                }
            }
        })
    }
}
