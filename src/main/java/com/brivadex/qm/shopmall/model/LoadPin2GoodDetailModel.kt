/*
 * Fetches one goods item's detail for a view from either of two server endpoints and hands the
 * result back through the view's callbacks. Each load method first shows the view's loading state.
 * It then queues an asynchronous Retrofit call authorised with the token from DemoCache. On any
 * HTTP reply it hides the loading state and always delivers a GoodsDetailStrBean, building one
 * from the error reply when the body is missing. Only a transport failure goes to onError instead.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.model.entitystr.GoodsDetailStrBean
import com.brivadex.qm.shopmall.view.LoadPin2GoodDetailView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**  加载商品详情数据
 */
class LoadPin2GoodDetailModel(loadPin2GoodDetailView: LoadPin2GoodDetailView) {
    /**
     * Receives every callback. It is set once in the constructor and kept for the life of the
     * model, so the view stays referenced while a call is pending.
     */
    var loadPin2GoodDetailView: LoadPin2GoodDetailView

    init {
        this.loadPin2GoodDetailView = loadPin2GoodDetailView
    }

    /**
     * Requests detail for spuId, with queryCityFullName sent alongside. The result arrives later
     * through loadGoodsDetail, not as a return value.
     */
    public fun loadGoodDetailData(spuId: String, queryCityFullName: String) {
        loadPin2GoodDetailView?.showLoading()
        val call: Call<GoodsDetailStrBean> = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadPin2MallGoodDetail(spuId, queryCityFullName)
        call.enqueue(object : Callback<GoodsDetailStrBean> {
            override fun onResponse(call: Call<GoodsDetailStrBean>, response: Response<GoodsDetailStrBean>) {
                loadPin2GoodDetailView?.hideLoading()
                // Retrofit gives a null body when the status is not successful, so the branch
                // below fills a blank bean rather than passing null to the view.
                var loadData = response.body()
                if (loadData == null) {
                    loadData = GoodsDetailStrBean()
                    // Copies code, httpCode and msg from the error reply, so the view can read the
                    // same fields to tell a server error from a real detail.
                    val resultBean: ResultBean = ResultBeanUtil.getErrorJson(response)
                    loadData.code = resultBean.code
                    loadData.httpCode = resultBean.httpCode
                    loadData.msg = resultBean.msg
                }
                loadPin2GoodDetailView?.loadGoodsDetail(loadData)
            }

            override fun onFailure(call: Call<GoodsDetailStrBean>, t: Throwable) {
                loadPin2GoodDetailView?.onError()
            }
        })
    }

    /**
     * 新 版本的 接口
     */
    fun newLoadGoodDetailData(spuId: String, queryCityFullName: String) {
        loadPin2GoodDetailView?.showLoading()
        // Same flow as loadGoodDetailData, differing only in calling newloadPin2MallGoodDetail.
        // Keep the two reply handlers in step when changing either.
        val call: Call<GoodsDetailStrBean> = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).newloadPin2MallGoodDetail(spuId, queryCityFullName)
        call.enqueue(object : Callback<GoodsDetailStrBean> {
            override fun onResponse(call: Call<GoodsDetailStrBean>, response: Response<GoodsDetailStrBean>) {
                loadPin2GoodDetailView?.hideLoading()
                var loadData = response.body()
                if (loadData == null) {
                    loadData = GoodsDetailStrBean()
                    val resultBean: ResultBean = ResultBeanUtil.getErrorJson(response)
                    loadData.code = resultBean.code
                    loadData.httpCode = resultBean.httpCode
                    loadData.msg = resultBean.msg
                }
                loadPin2GoodDetailView?.loadGoodsDetail(loadData)
            }

            // Reached on network errors or when the reply cannot be converted. The Throwable is
            // dropped and the view receives no detail bean.
            override fun onFailure(call: Call<GoodsDetailStrBean>, t: Throwable) {
                loadPin2GoodDetailView?.onError()
            }
        })
    }
}
