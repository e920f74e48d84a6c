/*
 * Response wrapper that extends ResultBean with one SeatInfoBean as data.
 */
package com.brivadex.qm.cinema.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.cinema.bean.SeatInfoBean

class SeatInfoStrBean : ResultBean() {

    var data: SeatInfoBean? = null
}
