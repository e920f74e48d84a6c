/*
 * Extends ResultBean with a nullable Cinema2InfosBean data field that starts as null.
 */
package com.brivadex.qm.cinema2.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.cinema2.bean.Cinema2InfosBean

class Cinema2InfosStrBean : ResultBean() {
    var data: Cinema2InfosBean? = null

}
