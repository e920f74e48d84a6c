/*
 * Response wrapper that extends ResultBean with a list of FilmInfoBean as data.
 */
package com.brivadex.qm.cinema.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.cinema.bean.FilmInfoBean

class FilmInfoStrBean : ResultBean() {

    var data: ArrayList<FilmInfoBean>? = null
}
