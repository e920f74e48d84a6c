/*
 * Extends ResultBean with a nullable Film2PlanTimeBean data field that starts as null.
 */
package com.brivadex.qm.cinema2.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.cinema2.bean.Film2PlanTimeBean

class Film2PlanTimeStrBean : ResultBean() {
    var data: Film2PlanTimeBean? = null
}
