/*
 * Requests recharge tip information for a given status and passes it, together with that status,
 * to a stored view. The loading indicator is shown before the call and hidden on response. A
 * missing body is replaced by an error bean, so the view's loadRechargeTipInfo callback handles
 * both outcomes, while transport failures go to onError.
 */
package com.brivadex.qm.recharge.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.recharge.bean.RechargeTipInfoBean
import com.brivadex.qm.recharge.view.LoadRechargeTipInfoView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadRechargeTipInfoModel(infoView: LoadRechargeTipInfoView) {

    var infoView: LoadRechargeTipInfoView = infoView

    fun loadRechargeTipInfo(status: String) {
        //显示加载框
        infoView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
            .loadRechargeTipInfo(status)
            .enqueue(object : Callback<RechargeTipInfoBean> {
                override fun onResponse(call: Call<RechargeTipInfoBean>, response: Response<RechargeTipInfoBean>) {
                    //隐藏加载框
                    infoView?.hideLoading()
                    var supResult = response.body()
                    if(supResult == null){
                        supResult = RechargeTipInfoBean()
                        ResultBeanUtil.getErrorJson(response).also { bean->
                            supResult.code = bean.code
                            supResult.httpCode = bean.httpCode
                            supResult.msg = bean.msg
                        }
                    }
                    // The status is passed back so a view that issues requests with different
                    // statuses can tell which one this result answers.
                    infoView?.loadRechargeTipInfo(supResult, status)
                }

                override fun onFailure(call: Call<RechargeTipInfoBean>, t: Throwable) {
                    t.printStackTrace()
                    infoView.onError()
                }
            })
    }
}
