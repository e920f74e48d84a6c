/*
 * Queries a user's activity goods info for QueryMallInfoView with one asynchronous Retrofit call.
 * The view's loading state is shown first and hidden when a reply arrives. The reply body, or an
 * error bean filled from the error reply when the body is null, goes to queryMallInfoView. A
 * failed call prints its stack trace and reports onError.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.shopmall.model.entity.QueryMallInfoSubBean
import com.brivadex.qm.shopmall.model.entitystr.QueryMallActGoodUserStrBean
import com.brivadex.qm.shopmall.view.QueryMallInfoView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * <p>查询用户的活动信息</p>
 */
class QueryMallInfoModel(mallInfoView: QueryMallInfoView) {
    /**
     * <p>查询用户的活动信息</p>
     */
    var mallInfoView: QueryMallInfoView = mallInfoView

    /**
     * <p>加载用户的活动信息</p>
     */
    fun queryMallInfo(mallInfoSubBean: QueryMallInfoSubBean) {
        mallInfoView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
            .queryMallActGoodUserInfo(mallInfoSubBean)
            .enqueue(object : Callback<QueryMallActGoodUserStrBean> {
                override fun onResponse(
                    call: Call<QueryMallActGoodUserStrBean>,
                    response: Response<QueryMallActGoodUserStrBean>
                ) {
                    mallInfoView?.hideLoading()
                    var queryMallInfoStr = response.body()
                    // A null body means Retrofit had nothing to convert, such as for a non-2xx
                    // reply, so code, httpCode and msg are taken from the error reply instead.
                    if (queryMallInfoStr == null) {
                        //解析错误
                        queryMallInfoStr = QueryMallActGoodUserStrBean()
                        val resultBean = ResultBeanUtil.getErrorJson(response)
                        queryMallInfoStr.code = resultBean.code
                        queryMallInfoStr.httpCode = resultBean.httpCode
                        queryMallInfoStr.msg = resultBean.msg
                    }

                    mallInfoView?.queryMallInfoView(queryMallInfoStr)
                }

                // No bean reaches queryMallInfoView on this path, and loading is not hidden here.
                override fun onFailure(call: Call<QueryMallActGoodUserStrBean>, t: Throwable) {
                    t.printStackTrace()
                    mallInfoView?.onError()
                }
            })
    }

}
