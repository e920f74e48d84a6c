/*
 * Paged query body for share-gift goods. Every condition field defaults to null, and the page
 * starts at current 1 with size 0.
 */
package com.brivadex.qm.shopmall.model.entity

/**
 * 获取分享有礼商品数据参数
 */
class ShareGiftSubBean{
    var page: PageBean? = null
    var condition: ConditionBean? = null

    class PageBean{
        var size = 0
        var current: Int = 1
    }

    class ConditionBean{
        var id: String? = null
        var mallInviteActivityInfoId: String? = null
        var categoryId: String? = null
        var merchantId: String? = null
        var merchantGoodsId: String? = null
    }
}
