/*
 * Holds one ticket record as mutable properties that callers set one at a time.
 * BuyFilm2OrderPresenter.recordFilmTicket passes an instance unchanged to RecordFilmTicketModel.
 * Every field is a String, including times, counts, prices and coordinates.
 */
package com.brivadex.qm.cinema2.model.entity

class RecordFilmTickSubBean {

    var showId: String? = null
    var hallName: String? = null
    var seatId: String? = null
    var seatNo: String? = null
    var seatArea: String? = null
    var cinemaId: String? = null
    var filmNo: String? = null
    var startTime: String? = null     //放映时间
    var totalTime: String? = null  //影片时长
    var buyNum: String? = null  //购买座位数目
    var filmName: String? = null   //影片名字
    var filmCover: String? = null   //影片封面
    var cinemaAddress: String? = null   //影城的地址
    var cinemaName: String? = null   //影城的名字
    var cinemaLat: String? = null   //影城的纬度
    var cinemaLon: String? = null   //影城的经度
    var marketTotalPrice: String? = null   //价格
    var copyType: String? = null
    var copyLanguage: String? = null  //语言
    var acceptChangeSeat: String? = null  //是否支持换座位
    var reservedPhone: String? = null
    var lockDateTime: String? = null
    var seatPieceName: String? = null
    var orderType: String? = null
    /**
     * These three start at "0" and can never be null, unlike the others, which stay null until
     * set.
     */
    var maxDiscountAmount: String = "0"
    var maxDeductionAmount: String = "0"
    var maxUsePingAnBeanNumber: String = "0"


}
