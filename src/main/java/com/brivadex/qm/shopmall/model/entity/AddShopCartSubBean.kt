/*
 * Request body for adding one product to the cart; productQuantity defaults to 1 unless it is set.
 */
package com.brivadex.qm.shopmall.model.entity

/**
 * 购物车商品
 */
class AddShopCartSubBean{
    var merchantId: String? = null  //必须	商家id
    var pingAnMallGoodsSpuId: String? = null  //可选	商品spuId
    var pingAnMallGoodsSkuId: String? = null  //可选	商品skuId
    var productQuantity = 1   //：必须 商品数量
    var chooseFlag: String? = null  //是否选中 购物车有使用
}
