/*
 * Response extending ResultBean whose nullable data holds a single MallUserInitiatorBean.
 */
package com.brivadex.qm.shopmall.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.bean.MallUserInitiatorBean

class MallInviteUserStrBean : ResultBean() {
    var data: MallUserInitiatorBean? = null
}
