/*
 * Result wrapper whose payload is a single string in data.
 */
package com.brivadex.qm.recharge.bean

import com.brivadex.qm.base.ResultBean

class RechargePlaceBean : ResultBean() {
    var data: String? = null
}
