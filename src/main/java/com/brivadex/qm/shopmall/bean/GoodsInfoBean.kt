/*
 * Serializable goods SPU record with category ids, prices, status, properties, size data and media
 * URLs.
 */
package com.brivadex.qm.shopmall.bean

import java.io.Serializable

class GoodsInfoBean : Serializable {
    var id: String? = null
    var merchantId: String? = null
    var name: String? = null
    var categoryIdOne: String? = null
    var categoryIdTwo: String? = null
    var categoryIdThree: String? = null
    var europeArticleNumber: String? = null
    var queryCityCanBuyFlag: String? = null
    var crossBorderFlag: String? = null
    var status: String? = null//-1=未登录 0=正常 1=无库存 2=无报警 3=下架
    var originalPrice = 0.0
    var showPrice = 0.0
    var maxUsePingAnBeanNumber = 0
    var maxDeductionAmount = 0.0//了金额（当前等值于商品价格、会员价）
    var maxDiscountAmount = 0.0//商家抵扣金额
    var propertyList: ArrayList<GoodPropertyBean>? = null
    var volume: String? = null
    var weight: String? = null
    var carouselImgUrlList: ArrayList<String>? = null
    var detailImgUrlList: ArrayList<String>? = null
    var videoUrl: String? = null
    /**
     * The first carousel image acts as the cover, or "" when the list is null or empty.
     */
    val coverPic: String
        get() = if (carouselImgUrlList == null || carouselImgUrlList!!.isEmpty()) "" else carouselImgUrlList!![0]
}
