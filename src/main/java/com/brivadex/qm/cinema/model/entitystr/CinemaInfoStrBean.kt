/*
 * Response wrapper that extends ResultBean with a list of cinemas as data.
 */
package com.brivadex.qm.cinema.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.cinema.bean.CinemaInfoBean

class CinemaInfoStrBean : ResultBean() {

    var data: ArrayList<CinemaInfoBean>? = null
}
