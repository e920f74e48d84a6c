/*
 * Result wrapper carrying recharge tip text as a single data string.
 */
package com.brivadex.qm.recharge.bean

import com.brivadex.qm.base.ResultBean

class RechargeTipInfoBean : ResultBean() {
    var data: String? = null
}
