/*
 * Paged goods response extending ResultBean; data wraps the records list with paging counters
 * named like GoodsPageBean's size and current.
 */
package com.brivadex.qm.shopmall.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.bean.MallActGoodsInfoBean

class MallGoodsInfoStrBean : ResultBean() {
    var data: MallGoodsInfoDataBean? = null

    class MallGoodsInfoDataBean {
        /**
         * Nullable, so check before iterating.
         */
        var records: ArrayList<MallActGoodsInfoBean>? = null
        var total: Int = 0
        var size: Int = 0
        var current: Int = 0
        var hitCount: Boolean = false
        var searchCount: Boolean = false
        var pages: Int = 0
    }
}
