/*
 * Asks the server to release the seats held for an order id. The request is sent asynchronously
 * with the cached token and its outcome is not reported: responses are ignored and failures are
 * only printed. Callers get no confirmation that the seats were freed.
 */
package com.brivadex.qm.cinema.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.base.ResultBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FilmSeatUnLockModel {

    fun seatUnLock(orderId:String) {
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
            .filmSeatUnLock(orderId)
            .enqueue(object : Callback<ResultBean> {
                override fun onResponse(
                    call: Call<ResultBean>,
                    response: Response<ResultBean>
                ) {
                }

                override fun onFailure(call: Call<ResultBean>, t: Throwable) {
                    t.printStackTrace()
                }
            })
    }
}
