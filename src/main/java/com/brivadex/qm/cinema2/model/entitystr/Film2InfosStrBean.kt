/*
 * Extends ResultBean with a nullable Film2InfosBean data field that starts as null.
 */
package com.brivadex.qm.cinema2.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.cinema2.bean.Film2InfosBean

class Film2InfosStrBean : ResultBean() {
    var data: Film2InfosBean? = null

}
