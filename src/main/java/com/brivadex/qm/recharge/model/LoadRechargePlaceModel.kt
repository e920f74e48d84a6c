/*
 * Looks up top-up place information for a phone number and reports it through a handler passed
 * with each call rather than a stored view. One model instance can therefore serve several
 * requests with different handlers.
 */
package com.brivadex.qm.recharge.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.base.MvpView
import com.brivadex.qm.recharge.bean.RechargePlaceBean
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadRechargePlaceModel {

    fun loadRechargePlace(phone: String, handler: OnRechangePlaceHandler){
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
            .checkRechargePlace(phone)
            .enqueue(object : Callback<RechargePlaceBean> {
                override fun onResponse(call: Call<RechargePlaceBean>, response: Response<RechargePlaceBean>) {
                    var supResult = response.body()
                    // A null body, from a non-2xx status or empty payload, is replaced by a bean
                    // carrying only code, httpCode and msg, so onResult still fires.
                    if(supResult == null){
                        supResult = RechargePlaceBean()
                        ResultBeanUtil.getErrorJson(response).also { bean->
                            supResult.code = bean.code
                            supResult.httpCode = bean.httpCode
                            supResult.msg = bean.msg
                        }
                    }
                    handler?.onResult(supResult)
                }

                override fun onFailure(call: Call<RechargePlaceBean>, t: Throwable) {
                    t.printStackTrace()
                    handler?.onError()
                }
            })
    }

    /**
     * onError comes from MvpView; onResult receives both successful and error-filled beans.
     */
    interface OnRechangePlaceHandler : MvpView {

        fun onResult(strBean: RechargePlaceBean)

    }
}
