/*
 * Loads share-gift data for a view, either as a fresh set or as a further set, from the same
 * loadPing2ShareGiftData endpoint. Both methods follow one path: show loading, enqueue the request
 * with the cached token, hide loading on any reply and deliver a MallGoodsInfoStrBean. On a
 * transport failure they instead print the stack trace and report onError. They differ only in
 * which view callback receives the data, so the ShareGiftSubBean the caller passes decides what is
 * fetched.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.shopmall.model.entity.ShareGiftSubBean
import com.brivadex.qm.shopmall.model.entitystr.MallGoodsInfoStrBean
import com.brivadex.qm.shopmall.view.LoadPing2ShareGiftDView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** 加载分享有礼数据
 *
 */
class LoadPing2ShareGiftDModel(loadShareGiftView: LoadPing2ShareGiftDView) {
    /**
     * Target of all callbacks, assigned once at construction.
     */
    var loadShareGiftView: LoadPing2ShareGiftDView

    init {
        this.loadShareGiftView = loadShareGiftView
    }

    /**
     * The result goes to loadShareGiftData on the view.
     */
    fun loadShareGift(subBean: ShareGiftSubBean) {
        loadShareGiftView?.showLoading()
        val call = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadPing2ShareGiftData(subBean)
        call.enqueue(object : Callback<MallGoodsInfoStrBean> {
            override fun onResponse(call: Call<MallGoodsInfoStrBean>, response: Response<MallGoodsInfoStrBean>) {
                loadShareGiftView?.hideLoading()
                var loadBean: MallGoodsInfoStrBean? = response.body()
                // On an unsuccessful status the body is null. A blank bean carrying the error
                // reply's code, httpCode and msg is sent instead, so the view checks one type for
                // both outcomes.
                if (loadBean == null) {
                    loadBean = MallGoodsInfoStrBean()
                    val result = ResultBeanUtil.getErrorJson(response)
                    loadBean.code = result.code
                    loadBean.httpCode = result.httpCode
                    loadBean.msg = result.msg
                }
                loadShareGiftView?.loadShareGiftData(loadBean)
            }

            override fun onFailure(call: Call<MallGoodsInfoStrBean>, t: Throwable) {
                t.printStackTrace()
                loadShareGiftView?.onError()
            }
        })
    }

    /**
     * Sends the same request as loadShareGift. The caller must change subBean itself to get
     * different results, since this method only routes the reply to loadMoreShareGiftData.
     */
    fun loadMoreShareGift(subBean: ShareGiftSubBean) {
        loadShareGiftView?.showLoading()
        val call = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadPing2ShareGiftData(subBean)
        call.enqueue(object : Callback<MallGoodsInfoStrBean> {
            override fun onResponse(call: Call<MallGoodsInfoStrBean>, response: Response<MallGoodsInfoStrBean>) {
                loadShareGiftView?.hideLoading()
                var loadBean: MallGoodsInfoStrBean? = response.body()
                if (loadBean == null) {
                    loadBean = MallGoodsInfoStrBean()
                    val result = ResultBeanUtil.getErrorJson(response)
                    loadBean.code = result.code
                    loadBean.httpCode = result.httpCode
                    loadBean.msg = result.msg
                }
                loadShareGiftView?.loadMoreShareGiftData(loadBean)
            }

            override fun onFailure(call: Call<MallGoodsInfoStrBean>, t: Throwable) {
                t.printStackTrace()
                loadShareGiftView?.onError()
            }
        })
    }

}
