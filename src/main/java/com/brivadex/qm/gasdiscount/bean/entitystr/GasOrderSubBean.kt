/*
 * Order submission body with an order type and channel, then buy entries. Each entry carries a
 * merchant, phone, bean count and goods lines naming the station, gun, fuel and amount.
 */
package com.brivadex.qm.gasdiscount.bean.entitystr

import java.util.ArrayList

class GasOrderSubBean {
    var orderType = "1" //订单类型: 1.单笔订单 2.拆分订单（如此次为拆分订单需假装传父订单编码）
    var orderChannel = "3" //下单入口: 1. IOS端 2.安卓端 3.微信端
    var buyInfoSet: ArrayList<BuyInfoSetBean>? = null

    class BuyInfoSetBean {
        var orderBusinessType = "15" //订单业务类型，15为加油订单
        var merchantId = "1" //商户标识: 1:加油订单默认传1
        var phone: String? = null //使用方式为直接支付时，必填,此手机号为领券手机号
        var pingAnNumber = 0 //平安豆个数
        var goodsSet: List<GoodsSetBean>? = null
    }

    class GoodsSetBean {
        var thirdPartyGasStationId: String? = null //第三方油站编码
        var thirdPartyGasStationOilGunCode: String? = null //第三方加油枪编码
        var gasStationName: String? = null //油站名称
        var oilCode: String? = null //油品类型
        /**
         * Amount is a string defaulting to "0", unlike the numeric prices elsewhere.
         */
        var amount = "0" //金额


    }
}
