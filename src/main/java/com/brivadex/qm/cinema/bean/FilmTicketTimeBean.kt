/*
 * Describes one showing on a cinema's schedule, and is Serializable so it can be passed whole to
 * later steps.
 */
package com.brivadex.qm.cinema.bean

import java.io.Serializable

/** 电影院详情排期信息 */
class FilmTicketTimeBean : Serializable {
    var apiName: String? = null//接口名称(购票、锁座都使用这个场次接口名)
    var filmNo: String? = null//影片管理号
    var filmName: String? = null//影片名称(最大长度200)
    var hallNo: String? = null//放映厅管理号
    var hallName: String? = null//放映厅名称(最大长度200)
    var startTime: String? = null//放映时间(yyyyMMddHHmm)举例“201612231120”
    var copyType: String? = null//影片类型(2d，3d，杜比全景声)
    var copyLanguage: String? = null//影片语言(1国语2原版3粤语4英语5法语)
    var totalTime: String? = null//放映部场次(多个部场次以英文逗号分隔)，由于可能夸天，所以放映时间需要传关场日期(yyyy-MM-dd)
    var marketPrice: Double = 0.0 //  订单明细-市场价格(元)
    /**
     * This is a String while marketPrice is a Double, so parse it before adding up seat prices.
     */
    var settlePrice: String? = null//座位价格
    var maxDeductionAmount: Double = 0.0 //订单明细-最大可抵扣金额(元)
    var maxUsePingAnBeanNumbe: Int = 0 //订单明细-最大可用平安豆个数
    var featureAppNo: String? = null //场次唯一批次号
}
