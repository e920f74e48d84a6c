/*
 * Paged request body for goods queries, pairing the shared GoodsPageBean with nullable filters for
 * id, invite activity, merchant and goods.
 */
package com.brivadex.qm.shopmall.model.entity

class MallGoodsSubBean {
    var page: GoodsPageBean? = null
    var condition: GoodsConditionBean? = null

    class GoodsConditionBean {
        var id: String? = null
        var mallInviteActivityInfoId: String? = null
        var merchantId: String? = null//商户ID
        var merchantGoodsId: String? = null//商品ID
    }
}
