/*
 * Response extending ResultBean that carries a nullable PingInviteUserSumBean in data.
 */
package com.brivadex.qm.shopmall.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.bean.PingInviteUserSumBean

class PingInviteUserSumStrBean : ResultBean() {
    var data: PingInviteUserSumBean? = null
}
