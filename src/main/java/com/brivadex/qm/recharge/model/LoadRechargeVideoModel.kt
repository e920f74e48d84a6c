/*
 * Loads video membership recharge information for a request bean and reports it to a view held by
 * the model. The call runs asynchronously through Retrofit. On any HTTP response the loading
 * indicator is hidden and the view receives a bean, either the parsed body or one filled from the
 * error payload. Connection or parsing failures produce only onError.
 */
package com.brivadex.qm.recharge.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.recharge.bean.entity.RechargeVideoSubBean
import com.brivadex.qm.recharge.bean.entitystr.RechargeVideoInfoStrBean
import com.brivadex.qm.recharge.view.LoadRechargeVideoInfoView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadRechargeVideoModel(loadRechargeVideoInfoView: LoadRechargeVideoInfoView) {

    /**
     * Nullable and private, so every callback reaches the view through a safe call.
     */
    private var loadRechargeVideoInfoView: LoadRechargeVideoInfoView? = loadRechargeVideoInfoView

    fun loadVideoInfo(subBean: RechargeVideoSubBean) {
        //显示加载框
        loadRechargeVideoInfoView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
            .loadRechargeVideoMember(subBean)
            .enqueue(object : Callback<RechargeVideoInfoStrBean> {
                override fun onResponse(call: Call<RechargeVideoInfoStrBean>, response: Response<RechargeVideoInfoStrBean>) {
                    loadRechargeVideoInfoView?.hideLoading()
                    var supResult = response.body()
                    // Only code, httpCode and msg are set on the substitute bean; every data field
                    // stays at its default.
                    if(supResult == null){
                        supResult = RechargeVideoInfoStrBean()
                        ResultBeanUtil.getErrorJson(response).also { bean->
                            supResult.code = bean.code
                            supResult.httpCode = bean.httpCode
                            supResult.msg = bean.msg
                        }
                    }
                    loadRechargeVideoInfoView?.loadVideoInfoView(supResult)
                }

                override fun onFailure(call: Call<RechargeVideoInfoStrBean>, t: Throwable) {
                    t.printStackTrace()
                    loadRechargeVideoInfoView?.onError()
                }
            })
    }
}
