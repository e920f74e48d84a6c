/*
 * Fetches mall promotion data for one view: the list of promotions and, for a chosen promotion id,
 * its promotion types. Both methods take the same path. They show the view's loading state and
 * queue a Retrofit call built with the token read at call time. On a reply they hide loading and
 * give the view either the parsed bean or an empty bean carrying the error code, HTTP status and
 * message. A failed call only reports onError, and no bean is delivered then, unlike a reply.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.shopmall.model.entitystr.MallPromotionStrBean
import com.brivadex.qm.shopmall.model.entitystr.MallPromotionTypeStrBean
import com.brivadex.qm.shopmall.view.LoadMallPromotionInfoView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadMallPromotionModel(mallPromotionInfoView: LoadMallPromotionInfoView) {
    /**
     * <p>加载Mall活动信息</p>
     */
    var mallPromotionInfoView: LoadMallPromotionInfoView = mallPromotionInfoView

    /**
     * <p>加载商城信息</p>
     */
    fun loadMallPromotionList() {
        // Loading is shown before the request goes out and is hidden only in onResponse.
        mallPromotionInfoView?.showLoading()

        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
            .loadMallPromotionList()
            .enqueue(object : Callback<MallPromotionStrBean> {
                override fun onResponse(
                    call: Call<MallPromotionStrBean>,
                    response: Response<MallPromotionStrBean>
                ) {
                    mallPromotionInfoView?.hideLoading()
                    // A null body means Retrofit had no converted result, as for a non-2xx reply,
                    // so an error bean is built from the error reply instead.
                    var loadMallPromotionListBean = response.body()
                    if (loadMallPromotionListBean == null) {
                        //解析错误
                        loadMallPromotionListBean = MallPromotionStrBean()
                        val resultBean = ResultBeanUtil.getErrorJson(response)
                        loadMallPromotionListBean.code = resultBean.code
                        loadMallPromotionListBean.httpCode = resultBean.httpCode
                        loadMallPromotionListBean.msg = resultBean.msg
                    }
                    mallPromotionInfoView?.loadMallPromotionInfoView(loadMallPromotionListBean)

                }

                // Network or conversion failures land here; the view gets onError but no call to
                // loadMallPromotionInfoView, and the throwable is dropped.
                override fun onFailure(call: Call<MallPromotionStrBean>, t: Throwable) {
                    mallPromotionInfoView?.onError()
                }
            })
    }

    /**
     * <p>加载Mall活动型</p>
     */
    fun loadMallPromotionType(mallPromotionId: String) {
        mallPromotionInfoView?.showLoading()

        // The promotion id is sent as the only request entry, under key mallPromotionId; an empty
        // id is passed through unchanged.
        val reqMap = HashMap<String, String>()
        reqMap["mallPromotionId"] = mallPromotionId
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
            .loadMallPromotionType(reqMap)
            .enqueue(object : Callback<MallPromotionTypeStrBean> {
                override fun onResponse(
                    call: Call<MallPromotionTypeStrBean>,
                    response: Response<MallPromotionTypeStrBean>
                ) {
                    mallPromotionInfoView?.hideLoading()
                    var mallPromotionTypeStr = response.body()
                    if (mallPromotionTypeStr == null) {
                        //解析错误
                        mallPromotionTypeStr = MallPromotionTypeStrBean()
                        val resultBean = ResultBeanUtil.getErrorJson(response)
                        mallPromotionTypeStr.code = resultBean.code
                        mallPromotionTypeStr.httpCode = resultBean.httpCode
                        mallPromotionTypeStr.msg = resultBean.msg
                    }
                    mallPromotionInfoView?.loadMallPromotionTypeView(mallPromotionTypeStr)
                }

                override fun onFailure(call: Call<MallPromotionTypeStrBean>, t: Throwable) {
                    mallPromotionInfoView?.onError()
                }
            })

    }

}
