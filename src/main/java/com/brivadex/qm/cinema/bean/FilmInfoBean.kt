/*
 * One film of the early cinema screens (the items of FilmInfoStrBean.data).
 */
package com.brivadex.qm.cinema.bean

class FilmInfoBean {
    var filmCode: String? = null   // 影片编码
    var filmName: String? = null   // 影片名字
    var cover: String? = null      // 封面
    var duration: String? = null   // 时长
    var grade: String? = null      // 评分
    var publishDate: String? = null // 上映日期
}
