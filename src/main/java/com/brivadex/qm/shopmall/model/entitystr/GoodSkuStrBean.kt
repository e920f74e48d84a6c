/*
 * Response wrapper whose data is a nullable list of GoodSkuBean entries, left null until set.
 */
package com.brivadex.qm.shopmall.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.bean.GoodSkuBean

/**
 * @Description  商品信息
 */

class GoodSkuStrBean : ResultBean() {

    var data: ArrayList<GoodSkuBean>? = null

}
