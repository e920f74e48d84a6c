/*
 * Extends ResultBean with a nullable City2InfoBean data field that starts as null.
 */
package com.brivadex.qm.cinema2.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.cinema2.bean.City2InfoBean

class City2InfoStrBean : ResultBean() {
    var data: City2InfoBean? = null
}
