/*
 * Holds one film ticket order as flat fields: seat, cinema location, hall, film, show time, ticket
 * pickup data and the price breakdown. Text fields default to null, while amounts are Doubles and
 * counts are Ints that default to zero.
 */
package com.brivadex.qm.cinema2.bean

class Film2OrderInfoBean {
    var realSeat: String? = null
    var seatId: String? = null
    var seatNo: String? = null
    var seatPieceName: String? = null
    var seatArea: String? = null
    var cinemaName: String? = null
    /**
     * The coordinates are kept as strings, so they must be parsed before being used as numbers.
     */
    var cinemaLon: String? = null

    var cinemaLat: String? = null
    var cinemaAddress: String? = null
    var hallName: String? = null
    var totalTime: String? = null
    var filmName: String? = null
    var filmCover: String? = null
    var startTime: String? = null
    var deleted: String? = null
    var cinemaId: String? = null
    var lockDateTime: String? = null
    var orderId: String? = null
    var userOrderId: String? = null
    var userId: String? = null
    var reservedPhone: String? = null
    var ticketCode: String? = null//取票码
    var ticketImage: String? = null//二维码
    var id: String? = null

    /**
     * Doubles default to 0.0, so an amount the source left out reads the same as a real zero.
     */
    var marketTotalPrice: Double = 0.toDouble()//订单总额
    var buyNum: Int = 0
    var orderType: String? = null
    var copyType: String? = null
    var copyLanguage: String? = null
    var maxDiscountAmount: Double = 0.toDouble()
    var tickettime: String? = null
    /**
     * The max and real pairs keep the allowed limit beside what was actually applied. For example,
     * maxDiscountAmount can exceed realDiscountAmount.
     */
    var realDiscountAmount: Double = 0.toDouble()
    var maxUsePingAnBeanNumber: Int = 0
    var realUsePingAnBeanNumber: Int = 0
    var maxDeductionAmount: Double = 0.toDouble()
    var realPayPrice: Double = 0.toDouble()
    var createdBy: String? = null
    var createdTime: String? = null
    var updatedBy: String? = null
    var updatedTime: String? = null
    var revision: Int = 0
}
