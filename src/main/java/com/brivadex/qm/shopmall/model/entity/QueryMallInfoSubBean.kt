/*
 * Unpaged request body that identifies an activity, its goods entry and a user.
 */
package com.brivadex.qm.shopmall.model.entity

class QueryMallInfoSubBean {
    var mallActivityInfoId: String? = null
    var mallActivityInfoGoodsId: String? = null
    var userId: String? = null
}
