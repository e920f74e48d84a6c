/*
 * Callback that receives the bean holding every city's information once loading finishes.
 */
package com.brivadex.qm.cinema.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.cinema.bean.CityInfoBean

/**
 * 获取全部城市的加载情况
 */
interface LoadAllCityResult : MvpView {
    fun loadAllCityResult(strBean: CityInfoBean)
}
