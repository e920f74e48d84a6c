/*
 * Extends ResultBean with a nullable Film2OrderInfoBean data field that starts as null.
 */
package com.brivadex.qm.cinema2.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.cinema2.bean.Film2OrderInfoBean

class Film2OrderInfoStrBean : ResultBean() {
    var data: Film2OrderInfoBean? = null
}
