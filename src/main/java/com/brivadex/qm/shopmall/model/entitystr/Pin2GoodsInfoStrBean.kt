/*
 * Response wrapper whose data is a single nullable Pin2GoodsInfoBean, null until set.
 */
package com.brivadex.qm.shopmall.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.bean.Pin2GoodsInfoBean

/**
 * Description 拼礼物商品信息
 */
class Pin2GoodsInfoStrBean : ResultBean() {

    var data: Pin2GoodsInfoBean? = null

}
