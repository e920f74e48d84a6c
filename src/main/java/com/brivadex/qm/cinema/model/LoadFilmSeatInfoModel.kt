/*
 * Fetches seat information for one screening at a cinema through the client API and reports it to
 * a LoadFilmSeatInfoView. loadFilmSeatInfo shows loading and sends the request with the cached
 * token. On any HTTP response it hides loading and passes a SeatInfoStrBean to the view. A failed
 * call goes to onError.
 */
package com.brivadex.qm.cinema.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.cinema.model.entitystr.SeatInfoStrBean
import com.brivadex.qm.cinema.view.LoadFilmSeatInfoView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadFilmSeatInfoModel(loadFilmSeatInfoView: LoadFilmSeatInfoView) {
    private var loadFilmSeatInfoView:LoadFilmSeatInfoView?=null

    init {
        this.loadFilmSeatInfoView=loadFilmSeatInfoView
    }

    fun loadFilmSeatInfo(cinemaId:String,featureAppNo:String){
        loadFilmSeatInfoView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadFilmSeatInfo(cinemaId,featureAppNo)
                .enqueue(object : Callback<SeatInfoStrBean> {
                    override fun onResponse(call: Call<SeatInfoStrBean>, response: Response<SeatInfoStrBean>) {
                        loadFilmSeatInfoView?.hideLoading()
                        var bean=response.body()
                        // A missing body, as with an error status, is replaced by a new
                        // SeatInfoStrBean carrying the code, httpCode and msg read from the error
                        // response, so the view checks those fields rather than null.
                        if (bean==null){
                            bean= SeatInfoStrBean()
                            val resultBean=ResultBeanUtil.getErrorJson(response)
                            bean.code=resultBean.code
                            bean.httpCode=resultBean.httpCode
                            bean.msg=resultBean.msg
                        }
                        loadFilmSeatInfoView?.loadFilmSeatInfo(bean)
                    }

                    override fun onFailure(call: Call<SeatInfoStrBean>, t: Throwable) {
                        // onFailure covers requests that got no usable response, such as network
                        // errors; the stack trace is only printed, and the view learns just that
                        // an error occurred.
                        t.printStackTrace()
                        loadFilmSeatInfoView?.onError()
                    }

                })
    }
}
