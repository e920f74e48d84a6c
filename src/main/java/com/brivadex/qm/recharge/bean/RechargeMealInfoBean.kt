/*
 * Groups recharge meal entries into fast and slow lists, alongside an attribution string.
 */
package com.brivadex.qm.recharge.bean

class RechargeMealInfoBean {
    var attribution: String? = null
    var fastList: ArrayList<RechargeMealBean>? = null
    var slowList: ArrayList<RechargeMealBean>? = null
    var limitedList: RechargeMealInfoBean? = null
}
