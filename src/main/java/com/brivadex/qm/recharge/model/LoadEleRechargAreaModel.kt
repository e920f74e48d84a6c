/*
 * Fetches the detail of one electricity recharge area by id through the Retrofit client API,
 * authorized with the cached token, and reports to the view passed at construction. Every call
 * shows loading first. Any HTTP response hides loading and hands the view a result bean. A
 * transport failure prints the trace and calls onError without calling hideLoading.
 */
package com.brivadex.qm.recharge.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.recharge.bean.entitystr.EleRechargeAreaInfoStrBean
import com.brivadex.qm.recharge.view.LoadEleRechargeAreaView
import com.brivadex.qm.util.ResultBeanUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 电费充值的地区详情model类
 */
class LoadEleRechargAreaModel(loadEleRechargeAreaView: LoadEleRechargeAreaView) {
    private val loadEleRechargeAreaView: LoadEleRechargeAreaView?

    init {
        this.loadEleRechargeAreaView = loadEleRechargeAreaView
    }

    /**
     * The call is asynchronous: this returns at once, and the view hears back later through
     * loadEleRechargeAreaView or onError.
     */
    fun loadEleRechargeArea(id: String) {
        if (loadEleRechargeAreaView != null) {
            loadEleRechargeAreaView.showLoading()
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadEleRechargeAreaData(id)
                .enqueue(object : Callback<EleRechargeAreaInfoStrBean> {
                    override fun onResponse(call: Call<EleRechargeAreaInfoStrBean>, response: Response<EleRechargeAreaInfoStrBean>) {
                        if (loadEleRechargeAreaView != null)
                            loadEleRechargeAreaView.hideLoading()
                        var data = response.body()
                        // Retrofit leaves body null for unsuccessful replies. An empty bean then
                        // gets the code, HTTP code and message parsed by
                        // ResultBeanUtil.getErrorJson, so the view never receives null data.
                        if (data == null) {
                            data = EleRechargeAreaInfoStrBean()
                            val resultBean = ResultBeanUtil.getErrorJson(response)
                            data!!.setCode(resultBean.code)
                            data.setHttpCode(resultBean.httpCode)
                            data.setMsg(resultBean.msg)
                        }
                        loadEleRechargeAreaView?.loadEleRechargeAreaView(data)

                    }

                    override fun onFailure(call: Call<EleRechargeAreaInfoStrBean>, t: Throwable) {
                        t.printStackTrace()
                        if (loadEleRechargeAreaView != null) {
                            loadEleRechargeAreaView.onError()
                        }
                    }
                })
    }

}
