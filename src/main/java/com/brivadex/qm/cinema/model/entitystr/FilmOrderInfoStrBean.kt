/*
 * Response wrapper that extends ResultBean with one FilmOrderInfoBean as data, not a list.
 */
package com.brivadex.qm.cinema.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.cinema.bean.FilmOrderInfoBean

class FilmOrderInfoStrBean : ResultBean() {

    var data: FilmOrderInfoBean? = null
}
