/*
 * Requests the recharge meal details for a phone number through the Retrofit client API,
 * authorized with the cached token, and reports to the view given at construction. Loading is
 * shown before the call and hidden on any HTTP response. A transport failure prints the trace and
 * calls onError without calling hideLoading.
 */
package com.brivadex.qm.recharge.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.recharge.bean.entitystr.RechargeMealInfoStrBean
import com.brivadex.qm.recharge.view.LoadRechargeMealView
import com.brivadex.qm.util.ResultBeanUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 充值套餐详情的Model类
 */
class LoadRechargeMealModel(loadRechargeMealView: LoadRechargeMealView) {
     private val loadRechargeMealView: LoadRechargeMealView?

    init {
        this.loadRechargeMealView=loadRechargeMealView
    }

    /**
     * Returns at once; the result reaches the view later through loadRechargeMealInfo or onError.
     */
    fun loadRechargeMeal(phone: String) {
        if (loadRechargeMealView != null) {
            loadRechargeMealView.showLoading()
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadRechargeMealInfo(phone)
                .enqueue(object : Callback<RechargeMealInfoStrBean> {
                    override fun onResponse(call: Call<RechargeMealInfoStrBean>, response: Response<RechargeMealInfoStrBean>) {
                            if (loadRechargeMealView != null)
                                loadRechargeMealView.hideLoading()
                            var data = response.body()
                            // Retrofit leaves body null for unsuccessful replies. An empty bean is
                            // then filled with the code, HTTP code and message from
                            // ResultBeanUtil.getErrorJson, so the view always gets a non-null bean
                            // and can branch on its code.
                            if (data == null) {
                                data = RechargeMealInfoStrBean()
                                val resultBean = ResultBeanUtil.getErrorJson(response)
                                data!!.setCode(resultBean.code)
                                data.setHttpCode(resultBean.httpCode)
                                data.setMsg(resultBean.msg)
                            }
                            loadRechargeMealView?.loadRechargeMealInfo(data)
                    }
                    override fun onFailure(call: Call<RechargeMealInfoStrBean>, t: Throwable) {
                        t.printStackTrace()
                        if (loadRechargeMealView != null) {
                            loadRechargeMealView.onError()
                        }
                    }
                })
    }
}
