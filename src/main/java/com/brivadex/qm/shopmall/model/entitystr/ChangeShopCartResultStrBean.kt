/*
 * Response wrapper for a cart change, holding an optional ChangeShopCartResultBean alongside the
 * inherited ResultBean fields.
 */
package com.brivadex.qm.shopmall.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.bean.ChangeShopCartResultBean

/**
 * Description 更改购物车
 */
class ChangeShopCartResultStrBean : ResultBean() {

    var data: ChangeShopCartResultBean? = null

}
