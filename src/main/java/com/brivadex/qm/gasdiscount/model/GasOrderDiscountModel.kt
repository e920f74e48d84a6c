/*
 * Requests a payment discount preview for a gas order and passes it to a LoadGasOrderDiscountImpl
 * view. The view's loading indicator is shown before the request is queued and hidden when any
 * HTTP response arrives. A response with no body becomes a bean holding code, httpCode and msg
 * from ResultBeanUtil.getErrorJson, so the view always receives one result object. Transport
 * failures reach the view only through onError.
 */
package com.brivadex.qm.gasdiscount.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.gasdiscount.bean.entitystr.GasOrderStrBean
import com.brivadex.qm.gasdiscount.impl.LoadGasOrderDiscountImpl
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/* 预览支付折扣*/
class GasOrderDiscountModel(var loadGasOrderDiscount: LoadGasOrderDiscountImpl){
    fun loadGasOrderDiscount(source: String, thirdPartyGasStationId: String, thirdPartyGasStationOilGunCode: String, amount: String, phone: String) {
        if(null != loadGasOrderDiscount){
            loadGasOrderDiscount?.showLoading()
        }
        // enqueue runs the request asynchronously, so this method returns before either callback
        // fires.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadGasOrderDiscount(source,thirdPartyGasStationId,thirdPartyGasStationOilGunCode,amount,phone).enqueue(object : Callback<GasOrderStrBean> {
                    override fun onResponse(call: Call<GasOrderStrBean>, response: Response<GasOrderStrBean>) {
                        loadGasOrderDiscount?.hideLoading()
                        var strBean: GasOrderStrBean? = response.body()
                        // Retrofit leaves body null for non-2xx statuses, so the error payload is
                        // parsed instead.
                        if (strBean == null) {
                            strBean = GasOrderStrBean()
                            val resultBean = ResultBeanUtil.getErrorJson(response)
                            strBean.code = resultBean.code
                            strBean.httpCode = resultBean.httpCode
                            strBean.msg = resultBean.msg
                        }

                        loadGasOrderDiscount?.loadGasGorderDiscount(strBean)
                    }

                    override fun onFailure(call: Call<GasOrderStrBean>, t: Throwable) {
                        t.printStackTrace()
                        loadGasOrderDiscount?.onError()
                    }
                })
    }
}
