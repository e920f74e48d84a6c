package com.brivadex.qm.cinema.model.entity

//  锁定影院座位请求参数
class FilmSeatLockSubBean {
    // 手机号码
    var mobile: String? = null
    // 影院ID
    var cinemaId: String? = null
    // 放映场次编码(影片信息场次接口返回的)
    var featureAppNo: String? = null
    // 影片编号
    var filmNo: String? = null
    // 座位名称 G05:07
    var seatPieceName: String? = null
    // 座位编号 001009003224 (座位信息接口返回的)
    var seatNo: String? = null
    // 放映开始时间 (影片信息场次接口返回的)
    var startTime: String? = null

}
