/*
 * Request body for a paged exchange-invite query: page sets size and current, and condition holds
 * two status filters.
 */
package com.brivadex.qm.shopmall.model.entity

class ExchangeInviteSubBean {
    var page: PageBean? = null
    var condition: ConditionBean? = null

    class PageBean {
        var size: Int = 0
        var current: Int = 0
    }

    class ConditionBean {
        var exchangeFlag: String? = null
        var realNameStatus: String? = null
    }
}
