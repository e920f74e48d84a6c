/*
 * Queries electricity inventory for a request model and delivers the result to a search view. One
 * method drives the whole flow: show loading, enqueue the call, then on response hide loading and
 * pass the view either the parsed bean or an error-filled substitute. Transport failures print the
 * stack trace and call onError.
 */
package com.brivadex.qm.recharge.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.recharge.bean.entity.electricityInventoryRequestBodyModel
import com.brivadex.qm.recharge.bean.entitystr.RechargeElectricityInventoryBean
import com.brivadex.qm.recharge.view.LoadSearchElectricityInventoryView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadSearchElectricityInventoryModel(loadSearchElectricityInventoryView: LoadSearchElectricityInventoryView){

    private var loadElectricityInventoryView: LoadSearchElectricityInventoryView? = loadSearchElectricityInventoryView

    /**
     * The request model is sent exactly as given; nothing in it is checked here before sending.
     */
    fun loadElectricityInventory(idListModel: electricityInventoryRequestBodyModel) {
        //显示加载框
        loadElectricityInventoryView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
            .loadSearchElectricityInventory(idListModel)
            .enqueue(object : Callback<RechargeElectricityInventoryBean> {
                override fun onResponse(call: Call<RechargeElectricityInventoryBean>, response: Response<RechargeElectricityInventoryBean>) {
                    loadElectricityInventoryView?.hideLoading()
                    var supResult = response.body()
                    // A null body means a non-2xx status or an empty payload; copying the error
                    // code, HTTP code and message lets the view branch on code alone.
                    if(supResult == null){
                        supResult = RechargeElectricityInventoryBean()
                        ResultBeanUtil.getErrorJson(response).also { bean->
                            supResult.code = bean.code
                            supResult.httpCode = bean.httpCode
                            supResult.msg = bean.msg
                        }
                    }
                    // Reached for every HTTP response, successful or not, after the indicator is
                    // hidden.
                    loadElectricityInventoryView?.loadElectricityInventoryView(supResult)
                }

                override fun onFailure(call: Call<RechargeElectricityInventoryBean>, t: Throwable) {
                    t.printStackTrace()
                    loadElectricityInventoryView?.onError()
                }
            })
    }
}
