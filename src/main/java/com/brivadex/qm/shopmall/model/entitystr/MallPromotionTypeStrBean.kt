/*
 * Response extending ResultBean whose data is a nullable list of MallPromotionTypeBean items.
 */
package com.brivadex.qm.shopmall.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.bean.MallPromotionTypeBean

class MallPromotionTypeStrBean : ResultBean() {
    var data: List<MallPromotionTypeBean>? = null
}
