/*
 * Submits a recharge order for the view and reports the outcome back to it. The call runs
 * asynchronously through Retrofit's enqueue with the cached token. Any HTTP response, with or
 * without a body, is turned into one PayOrderStrBean for submitRechargeOrderResult. A transport
 * failure goes to onError instead.
 */
package com.brivadex.qm.recharge.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.booking.bean.PayOrderStrBean
import com.brivadex.qm.recharge.bean.entity.RechargePhoneSubBean
import com.brivadex.qm.recharge.view.SubmitEleRechargeOrderView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubmitEleRechargeOrderModel(var submitEleRechargeOrderView: SubmitEleRechargeOrderView) {
    fun submitRechargeOrder(subBean: RechargePhoneSubBean) {
        // The loading indicator goes up before the request is queued. Only onResponse takes it
        // down.
        submitEleRechargeOrderView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).submitRechargeOrder(subBean)
                .enqueue(object : Callback<PayOrderStrBean> {
                    override fun onResponse(call: Call<PayOrderStrBean>, response: Response<PayOrderStrBean>) {
                        submitEleRechargeOrderView?.hideLoading()
                        var strBean = response.body()
                        // Retrofit's body() is null for unsuccessful HTTP codes. The code, HTTP
                        // code and message from ResultBeanUtil.getErrorJson are copied into a
                        // fresh bean, so the view always gets a non-null result to inspect.
                        if (strBean == null) {
                            // No body: build the result from the error response
                            strBean = PayOrderStrBean()
                            val error = ResultBeanUtil.getErrorJson(response)
                            strBean.setCode(error.getCode())
                            strBean.setHttpCode(error.getHttpCode())
                            strBean.setMsg(error.getMsg())
                        }
                        // Successful and error responses reach the view through this same
                        // callback, so the view must check the code itself.
                        submitEleRechargeOrderView?.submitRechargeOrderResult(strBean)
                    }

                    override fun onFailure(call: Call<PayOrderStrBean>, t: Throwable) {
                        t.printStackTrace()
                        submitEleRechargeOrderView?.onError()
                    }
                })
    }
}
