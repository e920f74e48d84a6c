package com.brivadex.qm.cinema.model.entity

//  影院所有电影的请求
class FilmSaleSubBean {
    // // 影院ID 影院接口返回的cinemaId
    var cinemaId: String? = null
    // 城市ID
    var cityId: String? = null
    // 30 搜索列表 10 影院首页
    var type: String? = null
    // 电影名称
    var keyword: String? = null


}
