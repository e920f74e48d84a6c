/*
 * Paged query body for recharge records: page index and size, both 0 by default, plus optional
 * order, type and status filters.
 */
package com.brivadex.qm.recharge.bean.entity

class RechargeVideoRecordSubBean {
    var page: PageBean? = null
    var condition: ConditionBean? = null

    class PageBean {
        var current = 0
        var size = 0
    }

    class ConditionBean {

        var userOrderId: String? = null
        var rechargeType: String? = null
        var rechargeStatus: String? = null

    }
}
