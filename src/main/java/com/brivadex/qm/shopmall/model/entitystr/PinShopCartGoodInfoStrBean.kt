/*
 * Response wrapper whose data is one nullable PinShopCartGoodInfoBean, not a list, null until set.
 */
package com.brivadex.qm.shopmall.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.bean.PinShopCartGoodInfoBean

/**
 * Description 购物车列表
 */
class PinShopCartGoodInfoStrBean : ResultBean() {

    var data: PinShopCartGoodInfoBean? = null

}
