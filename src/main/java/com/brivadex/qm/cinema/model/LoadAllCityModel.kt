/*
 * Fetches the cities for movie tickets with a GET to the base URL plus a fixed path, sending the
 * cached token as the Authorization header. The JSON is parsed into a CityInfoBean that holds a
 * hot-city list and a full list of cities, each tagged with its index letter. The result callback
 * first gets showLoading. It then gets either onError on an IO failure, or hideLoading followed by
 * loadAllCityResult. Only an HTTP 200 response with a non-empty body produces a result.
 */
package com.brivadex.qm.cinema.model

import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.DemoCache
import com.brivadex.qm.cinema.bean.CityInfoBean
import com.brivadex.qm.cinema.view.LoadAllCityResult
import com.brivadex.qm.util.Logs
import com.zaaach.citypicker.model.City
import dc.squareup.okhttp3.Call
import dc.squareup.okhttp3.Callback
import dc.squareup.okhttp3.OkHttpClient
import dc.squareup.okhttp3.Request
import dc.squareup.okhttp3.Response
import java.io.IOException
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

/**
 * 获取所有城市
 */
class LoadAllCityModel(loadAllCityResult: LoadAllCityResult) {

    var loadAllCityResult: LoadAllCityResult = loadAllCityResult

    fun loadAllCity() {
        val httpUrl =
            DemoCache.getHttpBaseUrl() + "biz/app/movie/ticket/city"
        Logs.i("---获取所有城市数据-----url=$httpUrl")
        val request = Request.Builder().url(httpUrl).get()
            .addHeader("Authorization", DemoCache.getToken()).build()
        // A new OkHttpClient is built for every call and shares no connections with other
        // requests.
        val client = OkHttpClient()
        val call = client.newCall(request)
        loadAllCityResult?.showLoading()
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                loadAllCityResult?.onError()
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                loadAllCityResult?.hideLoading()
                // For any status other than 200, and for an empty body, the view gets hideLoading
                // but never a result or an error.
                if (response.code() == 200) {
                    val body = response.body()
                    val result = body!!.string()
                    if (StringUtil.isEmpty(result)) {
                        return
                    }

                    Logs.i("---获取所有城市数据-----body=$result")
                    val bean = reBuild(result)
                    loadAllCityResult?.loadAllCityResult(bean)
                } else {
                    response.body()?.close()
                }

            }
        })

    }

    /**
     * Always returns a bean, even when parsing fails. hotCity and allCity are assigned only after
     * every section has parsed, so a JSONException anywhere leaves both at the bean's defaults
     * rather than filled in halfway.
     */
    private fun reBuild(body: String): CityInfoBean {
        val bean = CityInfoBean()
        try {
            if (!StringUtil.isEmpty(body)) {
                val json = JSONObject(body.trim())
                // The code value is ignored, but getInt throws if the key is missing, which aborts
                // the whole parse.
                json.getInt("code")
                val topObj = json.getJSONObject("data")
                val hotCityArray = topObj.getJSONArray("hotCity")
                val letterArray = topObj.getJSONArray("letter")
                // "list" is an object whose keys are the index letters and whose values are arrays
                // of cities.
                val dataObj = topObj.getJSONObject("list")
                // 热门城市
                val hotCity: ArrayList<City> = arrayListOf()
                val hotSize = hotCityArray?.length() ?: 0
                for (i in 0 until hotSize) {
                    val obj = hotCityArray!!.optJSONObject(i)
                    val id: String = obj.getString("cityId")
                    val cityName: String = obj.getString("cityName")
                    val city = City()
                    city.cityId = id
                    city.cityName = cityName
                    hotCity.add(city)
                }

                Logs.i("---获取所有城市数据------热门城市------=" + hotCity.size)
                // 城市标记
                val letter: ArrayList<String> = arrayListOf()
                val bottomSize = letterArray?.length() ?: 0
                for (i in 0 until bottomSize) {
                    val obj = letterArray!!.optJSONObject(i)
                    val letterL = obj.getString("letter")
                    letter.add(letterL)
                }
                Logs.i("---获取所有城市数据------letters------=" + letter.size)

                // 所有城市
                val allCity: ArrayList<City> = arrayListOf()
                // Cities come out in the order of the letter array. For example, letters [A, B],
                // with list.A holding two cities and list.B holding one, give three City objects:
                // two tagged A, then one tagged B.
                for (m in letter.indices) {
                    val key = letter[m]
                    // Blank letters are skipped. A letter with no matching key in "list" makes
                    // getJSONArray throw, which discards all cities.
                    if (!StringUtil.isEmpty(key)) {
                        val nameArray = dataObj.getJSONArray(key)
                        val nameSize = nameArray?.length() ?: 0
                        for (j in 0 until nameSize) {
                            val obj = nameArray!!.optJSONObject(j)
                            val cityId = obj.getString("cityId")
                            val cityName = obj.getString("cityName")
                            val city = City()
                            city.cityId = cityId
                            city.cityName = cityName
                            city.letter = letter[m]
                            allCity.add(city)
                        }
                    }
                }

                bean.hotCity = hotCity
                bean.allCity = allCity
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
            Logs.e("qm", "" + e.message)
        }
        return bean
    }
}
