/*
 * Request body for submitting a ticket order. It nests buyer entries, and each entry holds the
 * goods being bought.
 */
package com.brivadex.qm.cinema.model.entity

//  电影提交订单的参数
class FilmTicketOrderSubBean {
    // 1=影票
    var orderType: String? = null
    // 3=移动端
    var orderChannel: String = "3"
    /**
     * Each entry pairs a merchant, a phone and a goods list.
     */
    var buyInfoSet: List<BuyInfoSetBean?>? = null

    class BuyInfoSetBean {
        // 商户ID，默认1
        var merchantId: String = "1"
        // 购票内容
        var goodsSet: List<GoodsSetBean?>? = null
        // 购票手机号
        var phone: String? = null
        var pingAnNumber: String? = null
        // 1=电影
        var orderBusinessType: String? = null


    }

    class GoodsSetBean {

        var productId: String? = null


    }


}
