/*
 * Mutable search request pairing filter conditions with paging; every condition starts null, so
 * callers set only the filters they use.
 */
package com.brivadex.qm.hotel.model.entity

/*** 开放酒店搜索查询 实体 */
class SearchHotelSubBean() {

    var condition: ConditionBean? = null

    var page: PageBean? = null

    class PageBean() {
        /**
         * Paging starts at current 1 with size 20 until reassigned.
         */
        var current: Int = 1
        var size: Int = 20
    }

    class ConditionBean() {
        var city: String? = null
        /** 入住日期 */
        var comeDate: String? = null
        /** 离店日期 */
        var leaveDate: String? = null

        var searchKeyword: String? = null

        var type: String? = null

        var floorPrice: String? = null

        var highestPrice: String? = null

        /** 酒店等级 */
        var level: String? = null

        var sortBy: String? = null
        var userLon: String? = null
        var userLat: String? = null
    }
}
