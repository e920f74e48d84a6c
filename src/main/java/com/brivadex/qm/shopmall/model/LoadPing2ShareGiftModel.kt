/*
 * Fetches the share-gift titles described by a ShareGiftTitleSubBean and hands them to a view. The
 * call is queued asynchronously with the cached token. A reply always reaches
 * loadShareGiftTitleData, with an error-filled bean standing in for a missing body. A transport
 * failure prints the stack trace and reaches onError.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.shopmall.model.entity.ShareGiftTitleSubBean
import com.brivadex.qm.shopmall.model.entitystr.ShareGiftTitlesStrBean
import com.brivadex.qm.shopmall.view.LoadPing2ShareGiftView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 加载分享有礼
 */
class LoadPing2ShareGiftModel (loadShareGiftView: LoadPing2ShareGiftView) {
    /**
     * The init block sets this from the constructor argument before any method can run.
     */
    private var  loadShareGiftView: LoadPing2ShareGiftView? = null

    init {
        this.loadShareGiftView = loadShareGiftView
    }

    fun loadShareGiftData(subBean: ShareGiftTitleSubBean){
        loadShareGiftView?.showLoading()
        val call = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).
                loadPing2ShareGiftTitle(subBean)
        call.enqueue(object : Callback<ShareGiftTitlesStrBean> {
            override fun onResponse(call: Call<ShareGiftTitlesStrBean>, response: Response<ShareGiftTitlesStrBean>) {
                loadShareGiftView?.hideLoading()
                var titleData:ShareGiftTitlesStrBean? = null
                titleData = response.body()
                // The body is null when the status is unsuccessful. After this branch titleData is
                // never null, though its type stays nullable, so the view receives a bean either
                // way.
                if (titleData == null) {
                    titleData = ShareGiftTitlesStrBean()
                    val resultBean = ResultBeanUtil.getErrorJson(response)
                    titleData?.code = resultBean.code
                    titleData?.httpCode = resultBean.httpCode
                    titleData?.msg = resultBean.msg
                }
                loadShareGiftView?.loadShareGiftTitleData(titleData)
            }
            override fun onFailure(call: Call<ShareGiftTitlesStrBean>, t: Throwable) {
                t.printStackTrace()
                loadShareGiftView?.onError()
            }
        })
    }
}
