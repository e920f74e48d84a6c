/*
 * Response wrapper holding one nullable GoodsInfoBean as data, alongside the inherited ResultBean
 * fields.
 */
package com.brivadex.qm.shopmall.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.bean.GoodsInfoBean

/**
 * @Description 商品详情
 */

class GoodsDetailStrBean : ResultBean() {

    var data: GoodsInfoBean? = null

}
