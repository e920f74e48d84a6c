/*
 * Loads the recharge bundle list with a plain OkHttp GET, parses the JSON by hand and pushes up to
 * two lists to the view given at construction. The response's data object is split by key: entries
 * under "0" become the fast list and entries under "1" the slow list. Each entry is converted to a
 * RechargePackageBean, with defaults for fields that are missing. Loading is shown before the
 * request and hidden on any response. A network failure calls onError.
 */
package com.brivadex.qm.recharge.model

import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.DemoCache
import com.brivadex.qm.recharge.bean.RechargePackageBean
import com.brivadex.qm.recharge.view.LoadRechargePackInfoView
import com.brivadex.qm.util.Logs

import dc.squareup.okhttp3.Call
import dc.squareup.okhttp3.Callback
import dc.squareup.okhttp3.OkHttpClient
import dc.squareup.okhttp3.Request
import dc.squareup.okhttp3.Response

import java.io.IOException
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 充值模块优享包详情请求
 */

class LoadRechargePackInfoModel(loadRechargePackInfoView: LoadRechargePackInfoView) {
    private var loadRechargePackInfoView: LoadRechargePackInfoView? = null

    init {
        this.loadRechargePackInfoView = loadRechargePackInfoView
    }

    /**
     * OkHttp runs these callbacks on its own worker thread, so every view method below is invoked
     * off the calling thread.
     */
    fun loadRechargePackageInfo() {
        if (loadRechargePackInfoView != null) {
            loadRechargePackInfoView!!.showLoading()
        }
        var url = DemoCache.getHttpBaseUrl() + "biz/app/phone/bill/item"
        Logs.i("---获取充值套餐数据-----url=" + url)
        val httpClient = OkHttpClient()
        // A new client is built on every call. The request is a GET to the base URL plus the fixed
        // path, carrying the cached token as the Authorization header.
        httpClient.newCall(Request.Builder().url(url).get().addHeader("Authorization", DemoCache.getToken()).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (loadRechargePackInfoView != null) {
                    loadRechargePackInfoView!!.onError()
                }
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                if (loadRechargePackInfoView != null) {
                    loadRechargePackInfoView!!.hideLoading()
                }
                // Only HTTP 200 is parsed. Any other status, or an empty body, returns after
                // hiding loading, without calling onError or either list method.
                if (response.code() == 200) {
                    val resultStr = response.body()!!.string()
                    if (StringUtil.isEmpty(resultStr)) return

                    reBuild(resultStr)
                } else {
                    response.body()?.close()
                }
            }
        })

    }

    /**
     * Parse errors are caught and logged here, so a malformed body ends quietly. Any list callback
     * that already ran stays delivered; for example, the fast list may arrive while the slow one
     * does not.
     */
    private fun reBuild(resultStr: String) {
        try {
            if (StringUtil.isEmpty(resultStr)) return
            var jsonObject = JSONObject(resultStr.trim())
            jsonObject.getInt("code")
            var data: JSONObject = jsonObject.getJSONObject("data")

            // Example: data {"0":[...]} with no "1" key delivers only the fast list. A present key
            // whose value is not an array throws JSONException, which reBuild catches.
            if (data.has("0")) {
                var fast: JSONArray = data.getJSONArray("0")
                var fastList = buildPackJSon(fast)
                if (loadRechargePackInfoView != null == true) {
                    loadRechargePackInfoView!!.loadPackageFastInfoView(fastList)
                }
            }

            if (data.has("1")) {
                var slow: JSONArray = data.getJSONArray("1")
                var slowList = buildPackJSon(slow)
                if (loadRechargePackInfoView != null == true) {
                    loadRechargePackInfoView!!.loadPackageSlowInfoView(slowList)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
            Logs.e("qm", e.message + "")
        }

    }

    /**
     * Converts elements in index order. The id and type fields are required: getString throws
     * JSONException when either is missing, which aborts the whole list. The other fields are
     * optional.
     */
    @Throws(JSONException::class)
    private fun buildPackJSon(array: JSONArray): ArrayList<RechargePackageBean> {
        var resultList = ArrayList<RechargePackageBean>()
        var size = array.length()
        for (i in 0..(size - 1)) {
            var packJson: JSONObject = array.optJSONObject(i)
            var id: String = packJson.getString("id")
            var type: String = packJson.getString("type")
            // Missing amounts default to 0.00, and a missing maxUsePingAnBeanNum defaults to 0.
            // For example, {"id":"7","type":"1","price":30} yields price 30.0, rechargeAmount 0.0
            // and showPrice 0.0.
            var rechargeAmount: Double = if (packJson.has("rechargeAmount")) {
                packJson.getDouble("rechargeAmount")
            } else {
                0.00
            }
            val price = if (packJson.has("price")) {
                packJson.getDouble("price")
            } else {
                0.00
            }

            val showPrice = if (packJson.has("showPrice")) {
                packJson.getDouble("showPrice")
            } else {
                0.00
            }

            val maxUsePingAnBeanNum = if (packJson.has("maxUsePingAnBeanNum")) {
                    packJson.getInt("maxUsePingAnBeanNum")
            } else {
                0
            }

            // A missing status defaults to the string "1".
            val status = if (packJson.has("status")) {
                packJson.getString("status")
            } else {
                "1"
            }

            var rechargePackageBean = RechargePackageBean()
            rechargePackageBean.id = id
            rechargePackageBean.type = type
            rechargePackageBean.rechargeAmount = rechargeAmount
            rechargePackageBean.price = price
            rechargePackageBean.showPrice = showPrice
            rechargePackageBean.maxUsePingAnBeanNum = maxUsePingAnBeanNum
            rechargePackageBean.status = status.toString()

            resultList!!.add(rechargePackageBean)
        }
        return resultList

    }
}
