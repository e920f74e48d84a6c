/*
 * Sends an invite request for a mall activity and one of its goods through Retrofit, then reports
 * the outcome to an InviteMallActUserView. The view gets showLoading before the call and
 * hideLoading once any HTTP response arrives. It then gets inviteMallUserView with either the
 * parsed body or a bean built from the error details. A transport failure goes to onError instead.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.model.entitystr.MallInviteUserStrBean
import com.brivadex.qm.shopmall.view.InviteMallActUserView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

/**
 * 邀请用户：模型
 */
class InviteMallActUserModel(var inviteMallActUserView: InviteMallActUserView) {

    fun inviteUser(mallActivityInfoId: String, mallActivityInfoGoodsId: String) {
        inviteMallActUserView?.showLoading()
        // Both ids travel as entries of this string map, keyed by these field names.
        val inviteBean = HashMap<String, String?>()
        inviteBean["mallActivityInfoId"] = mallActivityInfoId
        inviteBean["mallActivityInfoGoodsId"] = mallActivityInfoGoodsId
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
            .mallActInviteUser(inviteBean).enqueue(object :
                Callback<MallInviteUserStrBean> {
                override fun onResponse(
                    call: Call<MallInviteUserStrBean>,
                    response: Response<MallInviteUserStrBean>
                ) {
                    inviteMallActUserView?.hideLoading()
                    var body: MallInviteUserStrBean? = response.body()
                    // A missing body, as with an error status, is replaced by a bean holding code,
                    // httpCode and msg from ResultBeanUtil. This way the view still receives a
                    // bean.
                    if (body == null) {
                        body = MallInviteUserStrBean()
                        val errorJson: ResultBean = ResultBeanUtil.getErrorJson(response)
                        body.code = errorJson.code
                        body.httpCode = errorJson.httpCode
                        body.msg = errorJson.msg
                    }
                    inviteMallActUserView?.inviteMallUserView(body!!)
                }

                // Runs when no response exists, such as a network or conversion error; the view
                // gets onError without a bean.
                override fun onFailure(call: Call<MallInviteUserStrBean>, t: Throwable) {
                    t.printStackTrace()
                    inviteMallActUserView?.onError()
                }
            })
    }
}
