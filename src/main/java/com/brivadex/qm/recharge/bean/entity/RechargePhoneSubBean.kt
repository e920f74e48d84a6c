/*
 * Request body for a phone recharge order: an order with default type "1" and channel "3" holds
 * buy entries, and each buy entry holds goods entries with account and game details.
 */
package com.brivadex.qm.recharge.bean.entity

import java.util.ArrayList

class RechargePhoneSubBean {

    var orderType = "1"
    var orderChannel = "3"
    var buyInfoSet: ArrayList<BuyInfoSetBean>? = null

    class BuyInfoSetBean {

        var merchantId = "1"
        var pingAnNumber = 0
        var orderBusinessType = "14"
        var phone: String? = null
        var goodsSet: List<GoodsSetBean>? = null
    }

    class GoodsSetBean {
        var productId: String? = null
        var chargeAccount : String ?= null
        /**网游信息*/
        var chargeGameRegion:String? = null
        var chargeGameSrv:String? = null
        var contactQq:String ?= null
    }
}
