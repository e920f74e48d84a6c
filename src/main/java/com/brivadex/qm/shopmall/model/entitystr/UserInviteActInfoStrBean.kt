/*
 * Response extending ResultBean with a nullable UserInviteActInfoBean payload in data.
 */
package com.brivadex.qm.shopmall.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.bean.UserInviteActInfoBean

class UserInviteActInfoStrBean : ResultBean() {
    var data: UserInviteActInfoBean? = null
}
