/*
 * Loads the detail of one film order by order number and gives it to a LoadFilmOrderDetailInfo
 * view. It shows the loading state and calls loadFilmOrderDetailInfo on a client API built with
 * the stored token. It then hides loading on any reply and passes a FilmOrderInfoStrBean, or calls
 * onError on failure.
 */
package com.brivadex.qm.cinema.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.cinema.model.entitystr.FilmOrderInfoStrBean
import com.brivadex.qm.cinema.view.LoadFilmOrderDetailInfo
import com.brivadex.qm.util.ResultBeanUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadFilmOrderDetailModel(loadFilmOrderInfoView: LoadFilmOrderDetailInfo) {
    /**
     * Nullable, which is why each callback checks it before calling the view.
     */
    private var loadFilmOrderInfoView: LoadFilmOrderDetailInfo? = null

    init {
        this.loadFilmOrderInfoView = loadFilmOrderInfoView
    }

    fun loadFilmOrderDetail(orderNo: String) {
        if (loadFilmOrderInfoView != null) {
            loadFilmOrderInfoView!!.showLoading()
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadFilmOrderDetailInfo(orderNo)
                .enqueue(object : Callback<FilmOrderInfoStrBean> {
                    override fun onResponse(call: Call<FilmOrderInfoStrBean>, response: Response<FilmOrderInfoStrBean>) {
                        if (loadFilmOrderInfoView != null) {
                            loadFilmOrderInfoView!!.hideLoading()
                        }
                        // Error replies give a null body, and a new bean then carries the code,
                        // httpCode and msg read by ResultBeanUtil.getErrorJson. loadFilmOrderInfo
                        // thus receives either the parsed order or the error details.
                        var orderInfoStrBean: FilmOrderInfoStrBean? = response.body()
                        if(orderInfoStrBean == null){
                            orderInfoStrBean = FilmOrderInfoStrBean()
                            var obj : ResultBean = ResultBeanUtil.getErrorJson(response)
                            orderInfoStrBean.code = obj.code
                            orderInfoStrBean.httpCode = obj.httpCode
                            orderInfoStrBean.msg = obj.msg
                        }
                        if (loadFilmOrderInfoView != null){
                            loadFilmOrderInfoView!!.loadFilmOrderInfo(orderInfoStrBean)
                        }
                    }

                    // Only onError is called here, so hideLoading is not reached on a transport
                    // failure.
                    override fun onFailure(call: Call<FilmOrderInfoStrBean>, t: Throwable) {
                        t.printStackTrace()
                        if (loadFilmOrderInfoView != null) {
                            loadFilmOrderInfoView!!.onError()
                        }
                    }
                })
    }
}
