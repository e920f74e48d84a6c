/*
 * Paged request body that lists promotion goods filtered by one promotion category ID.
 */
package com.brivadex.qm.shopmall.model.entity

class MallPromotionGoodSubBean {
    var page: GoodsPageBean? = null
    var condition: MallProGoodConditionBean? = null

    class MallProGoodConditionBean {
        var mallPromotionCategoryId: String? = null
    }
}
