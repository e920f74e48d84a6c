/*
 * Describes one film playing at a cinema, with its schedules grouped by date. Being Serializable,
 * it can go through Java serialization whole, together with the nested schedule map and date list.
 */
package com.brivadex.qm.cinema2.bean

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**
 * 影院的影片
 */
class Film2InfoBean : Serializable {
    var filmId: String? = null
    var cast: String? = null
    var director: String? = null
    var duration: Double = 0.toDouble()
    var filmTypes: String? = null
    var grade: Double = 0.toDouble()
    var intro: String? = null
    var language: String? = null
    var likeNum: Int = 0
    var pic: String? = null
    var name: String? = null
    var publishDate: String? = null
    var versionTypes: String? = null
    var showStatus: Int = 1
    /**
     * Nothing here keeps the keys of this map in step with dateList. Both start null, so readers
     * must handle either one being absent.
     */
    var scheduleMap: HashMap<String, ArrayList<Film2ScheInfoBean>>? = null// 日期配置表
    var dateList: ArrayList<String>? = null// 日期
}
