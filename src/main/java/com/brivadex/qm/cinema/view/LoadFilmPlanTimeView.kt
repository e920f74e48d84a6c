/*
 * Callback that receives the film plan-time bean once it has loaded.
 */
package com.brivadex.qm.cinema.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.cinema.model.entitystr.FilmPlanTimeStrBean

interface LoadFilmPlanTimeView : MvpView {
    fun loadFilmPlanTimeData(strBean: FilmPlanTimeStrBean)
}
