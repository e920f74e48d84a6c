/*
 * Requests the city list from the client API and passes it to the LoadCity2InfoView given at
 * construction. The call shows loading and runs asynchronously with the token read from DemoCache
 * at call time. Once any HTTP response arrives it hides loading and forwards a City2InfoStrBean.
 */
package com.brivadex.qm.cinema2.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.cinema2.model.entitystr.City2InfoStrBean
import com.brivadex.qm.cinema2.view.LoadCity2InfoView
import com.brivadex.qm.util.ResultBeanUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadCity2InfoModel(private var loadCity2InfoView : LoadCity2InfoView) {

    //调用开通影院的城市列表接口
    fun loadCity2Info() {
        loadCity2InfoView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadCity2ListInCiname()
                .enqueue(object : Callback<City2InfoStrBean> {

                    override fun onResponse(call: Call<City2InfoStrBean>, response: Response<City2InfoStrBean>) {
                        loadCity2InfoView?.hideLoading()
                        var bean = response.body()
                        // A null body, as on an error status, is replaced by an empty bean
                        // carrying the parsed error code, httpCode and msg.
                        if (null == bean) {
                            bean = City2InfoStrBean()
                            val errorJson = ResultBeanUtil.getErrorJson(response)
                            bean.code = errorJson.code
                            bean.httpCode = errorJson.httpCode
                            bean.msg = errorJson.msg
                        }

                        loadCity2InfoView?.loadCity2Info(bean)
                    }

                    // Transport or parse failure: only the stack trace is logged, and the view is
                    // told via onError.
                    override fun onFailure(call: Call<City2InfoStrBean>, t: Throwable) {
                        t.printStackTrace()
                        loadCity2InfoView?.onError()
                    }
                })
    }
}
