/*
 * Response extending ResultBean; data carries one MallPromotionGoodListBean and may be null.
 */
package com.brivadex.qm.shopmall.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.bean.MallPromotionGoodListBean

class MallPromotionGoodListStrBean : ResultBean() {
    var data:MallPromotionGoodListBean ?=null
}
