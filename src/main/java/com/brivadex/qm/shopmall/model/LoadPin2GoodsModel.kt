/*
 * Loads a page of goods list data described by a LoadPin2GoodsSubBean and passes it to a list
 * view, telling it whether the page is a first load or an appended one. The request runs
 * asynchronously with the cached token. Any HTTP reply, including an error one, reaches
 * loadGoodsListView, while a transport failure reaches onError.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.model.entity.LoadPin2GoodsSubBean
import com.brivadex.qm.shopmall.model.entitystr.Pin2GoodsInfoStrBean
import com.brivadex.qm.shopmall.view.LoadPin2GoodsListView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** 加载商品列表数据
 */
class LoadPin2GoodsModel(loadPin2GoodsView: LoadPin2GoodsListView) {
    var loadPin2GoodsView: LoadPin2GoodsListView

    init {
        this.loadPin2GoodsView = loadPin2GoodsView
    }

    fun loadGoodsData(subBean: LoadPin2GoodsSubBean, isLoadMore: Boolean) {
        // The loading indicator is shown only for a first load, so fetching more rows does not
        // cover the list. hideLoading is still called on every reply.
        if(!isLoadMore){
            loadPin2GoodsView?.showLoading()
        }
        val call = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadPin2GoodListData(subBean)
        call.enqueue(object : Callback<Pin2GoodsInfoStrBean> {
            override fun onResponse(call: Call<Pin2GoodsInfoStrBean>, response: Response<Pin2GoodsInfoStrBean>) {
                loadPin2GoodsView?.hideLoading()
                var loadBean: Pin2GoodsInfoStrBean? = response.body()
                // A null body means an unsuccessful status. The fresh bean then carries only code,
                // httpCode and msg from the error reply.
                if (loadBean == null) {
                    loadBean = Pin2GoodsInfoStrBean()
                    var resultBeanJson: ResultBean = ResultBeanUtil.getErrorJson(response)
                    loadBean.code = resultBeanJson.code
                    loadBean.httpCode = resultBeanJson.httpCode
                    loadBean.msg = resultBeanJson.msg
                }
                // isLoadMore is passed back unchanged, so the view decides whether to append or
                // replace.
                loadPin2GoodsView?.loadGoodsListView(loadBean, isLoadMore, subBean)
            }

            override fun onFailure(call: Call<Pin2GoodsInfoStrBean>, t: Throwable) {
                t.printStackTrace()
                loadPin2GoodsView?.onError()
            }
        })
    }
}
