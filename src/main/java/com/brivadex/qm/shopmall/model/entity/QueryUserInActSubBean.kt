/*
 * Paged request body whose filters add invite-activity goods and user order IDs; its
 * GoodsConditionBean is a separate class from the one in MallGoodsSubBean with the same name.
 */
package com.brivadex.qm.shopmall.model.entity

class QueryUserInActSubBean {
    var page: GoodsPageBean? = null
    var condition: GoodsConditionBean? = null

    class GoodsConditionBean {
        var mallInviteActivityInfoId: String? = null
        var mallInviteActivityGoodsId: String? = null
        var merchantId: String? = null
        var merchantGoodsId: String? = null
        var userOrderId: String? = null
    }
}
