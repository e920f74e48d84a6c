/*
 * Mutable holders for an order request: the order lists buy entries, and each buy entry lists
 * goods entries holding stay dates, room count and ids.
 */
package com.brivadex.qm.hotel.model.entity

import java.util.ArrayList

/*** 开放酒店创建订单 实体 */
class HotelOrderSubBean() {
    /**
     * Fixed string defaults here and in the nested classes stay unless callers reassign them.
     */
    var orderChannel: String = "3"

    var orderType: String = "1"

    var buyInfoSet: ArrayList<BuyInfoSetBean>? = null

    class BuyInfoSetBean() {
        var goodsSet: ArrayList<GoodsSetBean>? = null

        var phone: String? = null
        var pingAnNumber: Int = 0
        var orderBusinessType: String = "16"

        var merchantId: String = "1"
    }

    class GoodsSetBean() {
        /** 住宿日期 */
        var dateIdList: List<String>? = null
        /** 开房数量 */
        var roomNum: Int = 0

        var hotelInfoId: String? = null

        var roomId: String? = null

        var contactPersonName: String? = null
    }
}
