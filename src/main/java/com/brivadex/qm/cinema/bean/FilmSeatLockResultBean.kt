/*
 * Carries the order returned after seats are locked, and is Serializable so it can be passed whole
 * in an Intent or Bundle. It mirrors most of the order detail fields but holds no real payment
 * outcome or ticket voucher, only the largest deductions allowed. buyNum is an Int and the
 * coordinates are Doubles, unlike the String forms used in the order detail.
 */
package com.brivadex.qm.cinema.bean

import java.io.Serializable

/** 锁定座位成功返回的订单实体类 */
class FilmSeatLockResultBean : Serializable{
    var id: String? = null
    var userId: String? = null
    var orderId: String? = null//订单id
    var orderNum: String? = null
    var filmNo: String? = null//影片管理号
    var filmName: String? = null//影片名称
    var filmCover: String? = null//影片封面
    var featureAppNo: String? = null//场次唯一批次号
    var hallName: String? = null//放映厅名称
    var startTime: String? = null//放映时间(yyyyMMddHHmm)
    var copyType: String? = null//影片类型(2d，3d，杜比全景声)
    var copyLanguage: String? = null//影片语言(1国语2原版3粤语4英语5法语)
    var totalTime: String? = null//放映部场次(多个部场次以英文逗号分隔)，由于可能夸天，所以放映时间需要传关场日期(yyyy-MM-dd)
    var seatNo: String? = null//座位编号(多个座位以英文逗号分隔)
    var seatPieceName: String? = null//座位名称
    /**
     * This defaults to 0, so an absent count cannot be told apart from a real zero.
     */
    var buyNum: Int = 0 //购票数量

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
     * A default of 0.0 is a valid coordinate, so a missing value cannot be told apart from a real
     * one.
     */
    var cinemaLon: Double = 0.0    //  cinemaLon 影院经度 使用国测局标准（火星坐标）
    var cinemaLat: Double = 0.0    //  cinemaLat 影院纬度 使用国测局标准（火星坐标）

    var orderStatus: String? = null //  orderStatus 订单状态
    var mobile: String? = null   //         mobile  预留手机号，抽奖样式使用。一般情况下为用户手机号

    var marketTotalPrice: Double = 0.0 //  marketTotalPrice  订单明细-市场价格(元)
    var maxDiscountAmount: Double = 0.0 //maxDiscountAmount 订单明细-最大可抵扣平安豆(元)
    var maxDeductionAmount: Double = 0.0 //maxDeductionAmount  订单明细-最大可抵扣金额(元)
    var maxUsePingAnBeanNumber: Int = 0 //  maxUsePingAnBeanNumber  订单明细-最大可用平安豆个数
    var lockDateTime: String? = null // lockDateTime  锁定时间
    /**
     * Both lock times are stored as text with no fixed format, so parse them before comparing.
     */
    var lockExpireDateTime: String? = null //  lockExpireDateTime  锁定失效

    var createdTime: String? = null     // 订单创建时间
    var updatedTime: String? = null     //  订单更新时间
}
