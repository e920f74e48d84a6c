/*
 * Callback that receives a city's area data as a CityAreaStrBean.
 */
package com.brivadex.qm.cinema.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.cinema.model.entitystr.CityAreaStrBean

interface LoadCityAreaView : MvpView {
     fun loadCityAreaView(strBean: CityAreaStrBean)
}
