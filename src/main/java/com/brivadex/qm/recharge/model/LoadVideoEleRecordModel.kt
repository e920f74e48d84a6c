/*
 * Loads recharge records through the video-record endpoint and passes them to a record view, along
 * with whether the page is an append. Each call shows loading and enqueues the request. On
 * response it hides loading and sends the view either the parsed bean or an error-filled
 * substitute; transport failures end in onError.
 */
package com.brivadex.qm.recharge.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.recharge.bean.entity.RechargeVideoRecordSubBean
import com.brivadex.qm.recharge.bean.entitystr.RechargeVideoRecordInfoStrBean
import com.brivadex.qm.recharge.view.LoadVideoEleRecordView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadVideoEleRecordModel(loadVideoEleRecordView: LoadVideoEleRecordView) {

    private var loadVideoEleRecordView: LoadVideoEleRecordView? = loadVideoEleRecordView

    /**
     * isLoadMore is never sent to the server; it is only echoed to the view, so any page selection
     * travels in subBean.
     */
    fun loadRecordEleData(subBean: RechargeVideoRecordSubBean, isLoadMore: Boolean) {
        //显示加载框
        loadVideoEleRecordView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
            .loadRechargeVideoRecord(subBean)
            .enqueue(object : Callback<RechargeVideoRecordInfoStrBean> {
                override fun onResponse(call: Call<RechargeVideoRecordInfoStrBean>, response: Response<RechargeVideoRecordInfoStrBean>) {
                    //隐藏加载框
                    loadVideoEleRecordView?.hideLoading()
                    var supResult = response.body()
                    // Only code, httpCode and msg are filled on the substitute, so the view sees
                    // empty data for failed responses.
                    if(supResult == null){
                        supResult = RechargeVideoRecordInfoStrBean()
                        ResultBeanUtil.getErrorJson(response).also { bean->
                            supResult.code = bean.code
                            supResult.httpCode = bean.httpCode
                            supResult.msg = bean.msg
                        }
                    }
                    loadVideoEleRecordView?.loadVideoEleRecordData(supResult, isLoadMore)
                }

                override fun onFailure(call: Call<RechargeVideoRecordInfoStrBean>, t: Throwable) {
                    t.printStackTrace()
                    loadVideoEleRecordView?.onError()
                }
            })
    }

}
