/*
 * Adds a nullable MallPromotionGoodBean payload to the ResultBean it extends.
 */
package com.brivadex.qm.shopmall.bean

import com.brivadex.qm.base.ResultBean

class MallProGoodDetailStrBean : ResultBean() {
    var data: MallPromotionGoodBean? = null
}
