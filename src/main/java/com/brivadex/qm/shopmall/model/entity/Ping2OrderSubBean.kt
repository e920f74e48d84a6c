/*
 * Order submission body: one order holds several BuyInfoSetBean entries, each with its own
 * merchant, delivery details and goods list.
 */
package com.brivadex.qm.shopmall.model.entity

import java.util.ArrayList

class Ping2OrderSubBean{
    var orderType = "1"   //1：商品库购物模块创建订单
    var orderChannel = "3"    //3：安心福APP
    var buyInfoSet: ArrayList<BuyInfoSetBean>? = null

    class BuyInfoSetBean{
        var orderBusinessType = "17"  //17：纯商城（商城），18：优选商城
        var merchantId: String? = null
        /**
         * This value decides which contact fields are needed: name with the default, shipArea and
         * shipAddress when it is switched.
         */
        var deliveryMethod = "2"  //1送货上门 2上门自提
        var name: String? = null  //上门自提时必须  取货人姓名
        var shipArea: String? = null  //送货上门必须    区域方向码
        var shipAddress: String? = null  //送货上门必须 配送地址，无需包含区域 hars_code
        var phone: String? = null   //必须 手机号
        var userRemark: String? = null
        var pingAnNumber: String? = null   //选填
        var goodsSet: ArrayList<GoodsSetBean>? = null
    }


    class GoodsSetBean{
        var spuId: String? = null  //必须  商品ID
        var skuId: String? = null   //必须  具体sku id
        /**
         * buyQuantity is a String here, unlike the Int quantities in the cart and freight bodies.
         */
        var buyQuantity: String? = null     //必须  购买数量
    }
}
