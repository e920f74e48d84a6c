/*
 * Flat record of a film ticket in which every field, even price and quantity, is a nullable
 * String. Unlike Film2OrderInfoBean, the amounts here are text, so any arithmetic needs parsing
 * first.
 */
package com.brivadex.qm.cinema2.bean

class RecordFilmTicketBean {
    var filmName: String? = null
    var cinemaName: String? = null
    var cinemaAddress: String? = null
    var hallName: String? = null
    var startTime: String? = null
    var totalTime: String? = null
    var seatNo: String? = null
    var seatPieceName: String? = null
    var seatArea: String? = null
    var reservedPhone: String? = null
    /**
     * A missing total stays null here rather than becoming 0.0, as it would in Film2OrderInfoBean.
     */
    var marketTotalPrice: String? = null//订单总额
    var buyNum: String? = null
    var copyType: String? = null
    var copyLanguage: String? = null
    var cinemaId: String? = null
    var maxDeductionAmount: String? = null
    var id: String? = null

    /**
     * The audit fields are plain strings, with no time format enforced.
     */
    var createdBy: String? = null
    var createdTime: String? = null
    var updatedBy: String? = null
    var updatedTime: String? = null
    var seatId: String? = null
    var userId: String? = null
}
