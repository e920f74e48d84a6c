/*
 * Adds a FilmPlanTimeBean list as data to the shared ResultBean fields.
 */
package com.brivadex.qm.cinema.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.cinema.bean.FilmPlanTimeBean

//  播放电影场次的响应值
class FilmPlanTimeStrBean : ResultBean() {

    var data: ArrayList<FilmPlanTimeBean>? = null

}
