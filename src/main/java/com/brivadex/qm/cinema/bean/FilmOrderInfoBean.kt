/*
 * Holds the full detail of one film order as plain mutable properties with no logic of its own.
 * Identifiers, showing data and cinema location are nullable strings, so readers must handle
 * absent values. Money fields are Doubles in yuan and bean counts are Ints, all defaulting to
 * zero. An order with several seats packs their values into one comma-separated string in seatNo
 * and seatPieceName, so the two must be split in the same order to stay paired.
 */
package com.brivadex.qm.cinema.bean

/**
 * 电影订单详情
 */
class FilmOrderInfoBean {
    var id: String? = null
    var userId: String? = null
    var orderNum: String? = null
    var orderId: String? = null//订单id
    var userOrderId: String? = null//用户自己可见的订单id
    var filmNo: String? = null//影片管理号
    var filmName: String? = null//影片名称
    var filmCover: String? = null//影片封面
    var featureAppNo: String? = null//场次唯一批次号
    var hallName: String? = null//放映厅名称
    /**
     * The format is a fixed twelve digits, so string order matches time order only while every
     * value keeps that full length.
     */
    var startTime: String? = null//放映时间(yyyyMMddHHmm)
    var copyType: String? = null//影片类型(2d，3d，杜比全景声，3D，2D，全景声)
    var copyLanguage: String? = null//影片语言(1国语2原版3粤语4英语5法语)
    var totalTime: String? = null//放映部场次(多个部场次以英文逗号分隔)，由于可能夸天，所以放映时间需要传关场日期(yyyy-MM-dd)
    var seatNo: String? = null//座位编号(多个座位以英文逗号分隔)
    var seatPieceName: String? = null//座位名称(多个座位以英文逗号分隔)
    /**
     * This is a String here, unlike the Int buyNum in the lock result, so convert it before doing
     * any arithmetic.
     */
    var buyNum: String? = null//购票数量

    var cinemaName: String? = null//影院名称
    var cinemaCode: String? = null//影院代码
    var cinemaAddress: String? = null// 影院地址
    var cinemaProvinceId: String? = null//影院省份编码
    var cinemaCityId: String? = null//影院城市编码
    var cinemaCountyId: String? = null//影院区县编码
    var cinemaProvince: String? = null//影院省份
    var cinemaCity: String? = null//影院城市
    var cinemaCounty: String? = null //影院区县
    /**
     * Coordinates are Strings here, while the lock result holds them as Doubles, so parse them
     * before map or distance use.
     */
    var cinemaLon: String? = null    //  cinemaLon 影院经度 使用国测局标准（火星坐标）
    var cinemaLat: String? = null    //  cinemaLat 影院纬度 使用国测局标准（火星坐标）

    var orderStatus: String? = null //  orderStatus 订单状态
    var mobile: String? = null   //         mobile  预留手机号，抽奖样式使用。一般情况下为用户手机号

    var marketTotalPrice: Double = 0.0 //  marketTotalPrice  订单明细-市场价格(元)
    var maxDiscountAmount: Double = 0.0 //maxDiscountAmount 订单明细-最大可抵扣平安豆(元)
    var maxDeductionAmount: Double = 0.0 //maxDeductionAmount  订单明细-最大可抵扣金额(元)
    var maxUsePingAnBeanNumber: Int = 0 //  maxUsePingAnBeanNumber  订单明细-最大可用平安豆个数
    /**
     * This defaults to 0.0, so an order missing this field reads as free rather than unknown.
     */
    var realPayPrice: Double = 0.0 //   realPayPrice  订单明细-实际支付价格(元)
    var realUsePingAnBeanNumber: Int = 0 //realUsePingAnBeanNumber  订单明细-实际使用平安豆个数
    var realDiscountAmount: Double = 0.0 // realDiscountAmount  订单明细-实际抵扣平安豆(元)
    var lockDateTime: String? = null // lockDateTime  锁定时间
    var lockExpireDateTime: String? = null //  lockExpireDateTime  锁定失效

    var ticketInfo: String? = null                   // ticketInfo;取票凭证
    var createdTime: String? = null     // 订单创建时间
    var updatedTime: String? = null     //  订单更新时间
}
