/*
 * Queries a user's invite-exchange activity info for QueryUserInActView through one asynchronous
 * Retrofit call, using the token read when the call starts. A reply always produces a bean for
 * queryUserActInfo: either the parsed body or an empty bean holding the error code, HTTP status
 * and message. A failed call prints its trace and only calls onError.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.shopmall.model.entity.QueryUserInActSubBean
import com.brivadex.qm.shopmall.model.entitystr.UserInviteActInfoStrBean
import com.brivadex.qm.shopmall.view.QueryUserInActView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * <p>查询用户邀请活动信息</p>
 */
class QueryUserInActModel(userInActView: QueryUserInActView) {
    /**
     * <p>查询用户活动信息</p>
     */
    var userInActView: QueryUserInActView = userInActView

    fun queryUserInAct(subBean: QueryUserInActSubBean) {
        // Loading is hidden again only in onResponse.
        userInActView?.showLoading()
        //等待回调
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
            .queryUserInviteExchangeInfo(subBean)
            .enqueue(object : Callback<UserInviteActInfoStrBean> {
                override fun onResponse(
                    call: Call<UserInviteActInfoStrBean>,
                    response: Response<UserInviteActInfoStrBean>
                ) {
                    userInActView?.hideLoading()
                    var queryUserActInfoStrBean = response.body()
                    // The error bean copies just code, httpCode and msg; its other fields keep
                    // their defaults, so the view gets no activity data here.
                    if (queryUserActInfoStrBean == null) {
                        //解析错误
                        queryUserActInfoStrBean = UserInviteActInfoStrBean()
                        val resultBean = ResultBeanUtil.getErrorJson(response)
                        queryUserActInfoStrBean.code = resultBean.code
                        queryUserActInfoStrBean.httpCode = resultBean.httpCode
                        queryUserActInfoStrBean.msg = resultBean.msg
                    }
                    userInActView?.queryUserActInfo(queryUserActInfoStrBean)

                }

                // Network failures and errors while making or reading the call both end here, and
                // the throwable goes no further than the printed stack trace.
                override fun onFailure(call: Call<UserInviteActInfoStrBean>, t: Throwable) {
                    t.printStackTrace()
                    userInActView?.onError()
                }

            })


    }

}
