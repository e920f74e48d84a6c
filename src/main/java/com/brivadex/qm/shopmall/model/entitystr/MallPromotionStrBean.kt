/*
 * Response extending ResultBean with a nullable, read-only list of MallPromotionBean entries.
 */
package com.brivadex.qm.shopmall.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.bean.MallPromotionBean

class MallPromotionStrBean : ResultBean() {
    var data:List<MallPromotionBean> ?=null
}
