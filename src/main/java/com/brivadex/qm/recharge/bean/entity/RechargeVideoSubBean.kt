/*
 * Holds up to three optional category levels, each carrying only a name.
 */
package com.brivadex.qm.recharge.bean.entity

class RechargeVideoSubBean {

    var categoryOne: CategoryBean? = null

    var categoryTwo: CategoryBean? = null

    var categoryThree: CategoryBean? = null

    class CategoryBean {
        var name: String? = null
    }


}
