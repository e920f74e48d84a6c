/*
 * Holds the list of charge regions as EleRechargeAreaBean entries.
 */
package com.brivadex.qm.recharge.bean

class EleRechargeAreaInfoBean {
    var chargeRegion: ArrayList<EleRechargeAreaBean>? = null
}
