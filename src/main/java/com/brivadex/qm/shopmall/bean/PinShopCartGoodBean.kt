/*
 * Serializable shopping cart line that links a user and merchant to a goods SPU and SKU, with
 * quantity and selection flag.
 */
package com.brivadex.qm.shopmall.bean

import java.io.Serializable

class PinShopCartGoodBean : Serializable {
    var id: String? = null
    var userId: String? = null
    var merchantId: String? = null
    var merchantName: String? = null
    var pingAnMallGoodsSpuId // 平安食堂商品定义
            : String? = null
    var pingAnMallGoodsSkuId // 平安食堂商品剂型定义
            : String? = null
    var createdTime: String? = null
    var updatedTime: String? = null
    var productQuantity = 0 // 产品数量,
    var maxDiscountAmountOfJoin = 0.0 // 加入购物车时当前商品最大可抵扣金额
    var pingAnMallGoodsSpu: GoodsInfoBean? = null //商品spu实体类
    var pingAnMallGoodsSku: GoodSkuBean? = null //商品sku实体类
    var chooseFlag: String? = null //是否选中0=选中1=未选中
    /**
     * Reads true only for "0", so null or any other flag reads false; the setter writes only "0"
     * or "1".
     */
    var isChecked: Boolean //是否选中
        get() = "0" == chooseFlag
        set(choosed){
            chooseFlag = if (choosed) {
                "0"
            } else {
                "1"
            }
        }
}
