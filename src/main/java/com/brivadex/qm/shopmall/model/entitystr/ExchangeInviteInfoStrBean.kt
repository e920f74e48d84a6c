/*
 * Response extending ResultBean that carries a nullable ExchangeInviteInfoBean payload in data.
 */
package com.brivadex.qm.shopmall.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.bean.ExchangeInviteInfoBean

class ExchangeInviteInfoStrBean : ResultBean() {
    var data: ExchangeInviteInfoBean? = null
}
