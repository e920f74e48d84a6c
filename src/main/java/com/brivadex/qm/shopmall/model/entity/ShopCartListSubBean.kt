/*
 * Paged cart-list query body; the city full name is its only condition.
 */
package com.brivadex.qm.shopmall.model.entity

/**
 * 购物车列表
 */
class ShopCartListSubBean {
    var page: PageBean? = null
    var condition: ConditionBean? = null

    class PageBean {
        var size = 0
        var current = 1
    }

    class ConditionBean {
        var queryCityFullName: String? = null  //必须传
    }
}
