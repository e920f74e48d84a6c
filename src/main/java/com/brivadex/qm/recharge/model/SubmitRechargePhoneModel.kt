/*
 * Sends a phone bill recharge request and hands the result to the view. The flow is the same as
 * the electricity order model, but the call goes to rechargePhoneBill. Every HTTP response is
 * folded into a PayOrderStrBean for rechargePhoneResult. Network or conversion failures go to
 * onError.
 */
package com.brivadex.qm.recharge.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.booking.bean.PayOrderStrBean
import com.brivadex.qm.recharge.bean.entity.RechargePhoneSubBean
import com.brivadex.qm.recharge.view.SubmitRechargePhoneView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubmitRechargePhoneModel(private var rechargePhoneView: SubmitRechargePhoneView) {
    fun rechargePhone(subBean: RechargePhoneSubBean) {
        // Shown before enqueue. Only the onResponse path hides it again.
        rechargePhoneView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).rechargePhoneBill(subBean)
                .enqueue(object : Callback<PayOrderStrBean> {
                    override fun onResponse(call: Call<PayOrderStrBean>, response: Response<PayOrderStrBean>) {
                        rechargePhoneView?.hideLoading()
                        var strBean = response.body()
                        // A missing body means an error response. Its code, HTTP code and message
                        // are copied into a new bean, so the view never receives null.
                        if (strBean == null) {
                            // No body: build the result from the error response
                            strBean = PayOrderStrBean()
                            val error = ResultBeanUtil.getErrorJson(response)
                            strBean.setCode(error.getCode())
                            strBean.setHttpCode(error.getHttpCode())
                            strBean.setMsg(error.getMsg())
                        }
                        // The view gets both success and error results here and must tell them
                        // apart by the code.
                        rechargePhoneView?.rechargePhoneResult(strBean)
                    }

                    override fun onFailure(call: Call<PayOrderStrBean>, t: Throwable) {
                        t.printStackTrace()
                        rechargePhoneView?.onError()
                    }
                })
    }
}
