/*
 * MvpView callback with two entry points, one for each film list, both carrying a
 * Film2InfosStrBean.
 */
package com.brivadex.qm.cinema2.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.cinema2.model.entitystr.Film2InfosStrBean

/**
 * 获取热映，即将上映
 */
interface LoadFilm2DataView : MvpView {

    fun loadHotFilm2Data(strBean: Film2InfosStrBean)

    fun loadSoonFilm2Data(strBean: Film2InfosStrBean)

}
