/*
 * Loads the shopping cart list for the query in a ShopCartListSubBean and passes it to a cart
 * view. A single method shows loading and queues the request with the cached token. On any reply
 * it hides loading and delivers a PinShopCartGoodInfoStrBean. A transport failure prints the stack
 * trace and calls onError.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.shopmall.model.entity.ShopCartListSubBean
import com.brivadex.qm.shopmall.model.entitystr.PinShopCartGoodInfoStrBean
import com.brivadex.qm.shopmall.view.LoadPin2ShopCartListView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**  加载购物车列表数据
 */
class LoadShopCartListModel (loadShopCartListView: LoadPin2ShopCartListView){
    /**
     * Set from the constructor in init, so it is non-null whenever loadShopCartList runs.
     */
    private var loadShopCartListView: LoadPin2ShopCartListView?  = null

    init {
        this.loadShopCartListView = loadShopCartListView
    }
    fun loadShopCartList(subBean: ShopCartListSubBean){
        loadShopCartListView?.showLoading()
        val call = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadPin2ShopCartList(subBean
        )
        call.enqueue(object : Callback<PinShopCartGoodInfoStrBean> {
            override fun onResponse(call: Call<PinShopCartGoodInfoStrBean>, response: Response<PinShopCartGoodInfoStrBean>) {
                loadShopCartListView?.hideLoading()
                var  strbean : PinShopCartGoodInfoStrBean? = null
                strbean = response.body()
                // A null body marks an unsuccessful reply. msg, code and httpCode from the error
                // reply go into a blank bean, so the view's loadShopCartList receives a bean in
                // both cases.
                if (strbean == null){
                    strbean = PinShopCartGoodInfoStrBean()
                    val resultJson = ResultBeanUtil.getErrorJson(response)
                    strbean.msg = resultJson.msg
                    strbean.code = resultJson.code
                    strbean.httpCode = resultJson.httpCode
                }
                loadShopCartListView?.loadShopCartList(strbean)
            }

            // Only network or conversion failures land here. The view gets no bean, so it should
            // not expect loadShopCartList after onError.
            override fun onFailure(call: Call<PinShopCartGoodInfoStrBean>, t: Throwable) {
                t.printStackTrace()
                loadShopCartListView?.onError()
            }
        })
    }
}
