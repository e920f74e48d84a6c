/*
 * One charge region (province) of the electricity recharge, with the charge servers (prefecture cities) under it.
 */
package com.brivadex.qm.recharge.bean

import java.io.Serializable

class EleRechargeAreaBean : Serializable {
    var name: String? = null
    var chargeServer: ArrayList<ChargeServerBean>? = null

    class ChargeServerBean : Serializable {
        var name: String? = null
    }
}
