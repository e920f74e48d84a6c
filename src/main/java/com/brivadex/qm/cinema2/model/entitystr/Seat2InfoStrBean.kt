/*
 * Extends ResultBean with a nullable Seat2InfoBean data field that starts as null.
 */
package com.brivadex.qm.cinema2.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.cinema2.bean.Seat2InfoBean

class Seat2InfoStrBean : ResultBean() {
    var data: Seat2InfoBean? = null
}
