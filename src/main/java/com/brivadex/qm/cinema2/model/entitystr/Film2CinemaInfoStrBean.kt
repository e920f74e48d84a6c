/*
 * Extends ResultBean with a nullable Film2CinemaInfoBean data field that starts as null.
 */
package com.brivadex.qm.cinema2.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.cinema2.bean.Film2CinemaInfoBean

class Film2CinemaInfoStrBean : ResultBean() {
    var data: Film2CinemaInfoBean? = null
}
