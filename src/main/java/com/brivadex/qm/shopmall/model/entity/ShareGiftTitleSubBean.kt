/*
 * Query body for share-gift titles; by default it asks for page 1 with size 99.
 */
package com.brivadex.qm.shopmall.model.entity

/**
 * 获取分享有礼标题
 */
class ShareGiftTitleSubBean{
     var page: PageBean? = null
    var condition: ConditionBean? = null

    class PageBean{
        var current= 1
        var size = 99
    }

    class ConditionBean{
        var mallInviteActivityInfoId: String? = null
    }
}
