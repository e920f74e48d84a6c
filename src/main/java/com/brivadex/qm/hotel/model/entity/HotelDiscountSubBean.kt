/*
 * Mutable discount-request holder: stay dates, room count, hotel id and room id.
 */
package com.brivadex.qm.hotel.model.entity

/*** 开放酒店提交折扣申请 实体 */
class HotelDiscountSubBean() {
    /** 住宿日期 */
    var dateIdList: ArrayList<String>? = null
    /** 开房房间数 */
    var roomNum: Int = 0

    var hotelInfoId: String? = null

    var roomId: String? = null
}
