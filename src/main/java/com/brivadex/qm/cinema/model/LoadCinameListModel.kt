/*
 * Fetches the cinema list from the server and delivers it to a LoadCinameListView as
 * CinemaInfoBean objects. loadCinameList builds the URL from the base URL, the cinema path and the
 * query string from buildUrl, then sends a GET with the stored token. It shows the loading state
 * only when asked. On an HTTP 200 reply with a non-empty body, reBuild turns the JSON "data" array
 * into beans for loadCinameListInfo, while a transport failure goes to onError instead.
 */
package com.brivadex.qm.cinema.model

import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.DemoCache
import com.brivadex.qm.cinema.bean.CinemaInfoBean
import com.brivadex.qm.cinema.model.entity.CinemaSubBean
import com.brivadex.qm.cinema.view.LoadCinameListView
import com.brivadex.qm.util.Logs

import dc.squareup.okhttp3.Call
import dc.squareup.okhttp3.Callback
import dc.squareup.okhttp3.OkHttpClient
import dc.squareup.okhttp3.Request
import dc.squareup.okhttp3.Response

import java.io.IOException
import java.net.URLEncoder
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LoadCinameListModel(loadCinameListView: LoadCinameListView) {
    var loadCinameListView: LoadCinameListView

    init {
        this.loadCinameListView = loadCinameListView
    }

    fun loadCinameList(subBean: CinemaSubBean?, isShow: Boolean): Unit {
        // With a null filter, buildUrl returns an empty string, so the request goes to the bare
        // cinema path with no query.
        var url: String = DemoCache.getHttpBaseUrl() + "biz/app/movie/ticket/cinema/" + buildUrl(subBean)
        Logs.i("---获取电影院数据-----url=" + url)
        val okHttpClient = OkHttpClient()
        val request = Request.Builder()
                .url(url)
                .get()
                .addHeader("Authorization", DemoCache.getToken())
                .build()

        val call = okHttpClient.newCall(request)
        // Only showLoading depends on isShow. hideLoading in onResponse runs whatever isShow was,
        // and onFailure calls only onError.
        if (isShow) {
            if (loadCinameListView != null) {
                loadCinameListView!!.showLoading()
            }
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (loadCinameListView != null) {
                    loadCinameListView!!.onError()
                }
                e.printStackTrace()
            }
            // Any HTTP status reaches here, and loading is hidden first. Only a 200 reply goes on
            // to parsing, so other statuses end with no further view call.
            override fun onResponse(call: Call, response: Response) {
                if (loadCinameListView != null) {
                    loadCinameListView!!.hideLoading()
                }
                if (response.code() == 200) {
                    // The body is read once as a string, and an empty string returns before the
                    // view gets any list.
                    var json = response.body()!!.string()
                    if (StringUtil.isEmpty(json)) {
                        return
                    }
                    var list = reBuild(json)
                    loadCinameListView?.loadCinameListInfo(list)
                } else {
                    response.body()?.close()
                }
            }

        })
    }


    /**
     * Copies fourteen string fields from each element of "data" into a bean. On a parse error the
     * exception is logged, and the beans built before it are still returned, so the caller may get
     * a short or empty list.
     */
    private fun reBuild(s: String): ArrayList<CinemaInfoBean> {
        var list: ArrayList<CinemaInfoBean> = ArrayList()
        try {
            if (!StringUtil.isEmpty(s)) {
                // getInt and getJSONArray throw JSONException when "code" or "data" is missing or
                // of the wrong type, which the catch below turns into an empty list.
                var json: JSONObject = JSONObject(s.trim())
                var code: Int = json.getInt("code")
                var bodyJson: JSONArray? = json.getJSONArray("data")
                var length = 0
                if (bodyJson != null) {
                    length = bodyJson!!.length()
                }
                // An empty "data" array gives length 0 and the range 0..-1, so the loop runs no
                // times. With three elements it visits 0, 1 and 2.
                for (i in 0..(length - 1)) {
                    var itemjson: JSONObject = bodyJson!!.optJSONObject(i)
                    // getString throws when a key is missing, ending the parse at this element.
                    var distance = itemjson.getString("distance")
                    var cinemaId = itemjson.getString("cinemaId")
                    var cinemaCode = itemjson.getString("cinemaCode")
                    var cinemaName = itemjson.getString("cinemaName")
                    var address = itemjson.getString("address")
                    var provinceId = itemjson.getString("provinceId")
                    var cityId = itemjson.getString("cityId")
                    var countyId = itemjson.getString("countyId")
                    var longitude = itemjson.getString("longitude")
                    var latitude = itemjson.getString("latitude")
                    var province = itemjson.getString("province")
                    var city = itemjson.getString("city")
                    var county = itemjson.getString("county")
                    var stopSaleTime = itemjson.getString("stopSaleTime")

                    var bean: CinemaInfoBean = CinemaInfoBean()
                    bean.cinemaId = cinemaId
                    bean.cinemaName = cinemaName
                    bean.address = address
                    bean.distance = distance

                    bean.cinemaCode = cinemaCode
                    bean.provinceId = provinceId
                    bean.cityId = cityId
                    bean.countyId = countyId

                    bean.longitude = longitude
                    bean.latitude = latitude
                    bean.province = province
                    bean.city = city
                    bean.county = county
                    bean.stopSaleTime = stopSaleTime
                    list.add(bean)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
            Logs.e("qm", "" + e.message)
        }
        return list
    }


    // Builds the query string from the non-empty filter fields
    fun buildUrl(subBean: CinemaSubBean?): String {
        var url: String = ""
        if (subBean == null) {
            return url
        }
        // The first parameter added gets "?" and every later one gets "&". With only cityId "10"
        // and paiXu "1" set, the result is "?cityId=10&paiXu=1".
        var paramTemp: String = "?"
        if (!StringUtil.isEmpty(subBean.cityId)) {
            url += (paramTemp + "cityId=" + subBean.cityId)
            paramTemp = "&"
        }

        if (!StringUtil.isEmpty(subBean.countyId)) {
            url += (paramTemp + "countyId=" + subBean.countyId)
            paramTemp = "&"
        }

        if (!StringUtil.isEmpty(subBean.paiXu)) {
            url += (paramTemp + "paiXu=" + subBean.paiXu)
            paramTemp = "&"
        }

        if (!StringUtil.isEmpty(subBean.longitude)) {
            url += (paramTemp + "longitude=" + subBean.longitude)
            paramTemp = "&"
        }

        if (!StringUtil.isEmpty(subBean.latitude)) {
            url += (paramTemp + "latitude=" + subBean.latitude)
            paramTemp = "&"
        }

        if (!StringUtil.isEmpty(subBean.startTime)) {
            url += (paramTemp + "startTime=" + subBean.startTime)
            paramTemp = "&"
        }

        if (!StringUtil.isEmpty(subBean.keyword)) {
            // Only the keyword is URL-encoded as UTF-8, so "big hall" becomes "big+hall". The
            // other values are appended as they are.
            url += (paramTemp + "keyword=" + URLEncoder.encode(subBean.keyword, "UTF-8"))
            paramTemp = "&"
        }

        // filmCode is always the last parameter, so the separator is not updated after it.
        if (!StringUtil.isEmpty(subBean.filmCode)) {
            url += (paramTemp + "filmCode=" + subBean.filmCode)
        }
        return url
    }
}
