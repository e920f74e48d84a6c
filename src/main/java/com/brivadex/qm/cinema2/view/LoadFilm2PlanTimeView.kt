/*
 * MvpView callback through which a film's schedule times arrive as a Film2PlanTimeStrBean.
 */
package com.brivadex.qm.cinema2.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.cinema2.model.entitystr.Film2PlanTimeStrBean

/*
 * 获取电影的排期时间信息
 */
interface LoadFilm2PlanTimeView : MvpView {

    fun loadFilm2PlanTimeData(strBean: Film2PlanTimeStrBean)
}
