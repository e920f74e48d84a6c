/*
 * Callback that receives the films information bean once it has loaded.
 */
package com.brivadex.qm.cinema.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.cinema.model.entitystr.FilmInfoStrBean

interface LoadFilmsInfoView : MvpView {
    fun loadFilmsData(strBean: FilmInfoStrBean)
}
