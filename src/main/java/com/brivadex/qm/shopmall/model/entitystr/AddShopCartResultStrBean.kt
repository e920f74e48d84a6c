/*
 * Response wrapper for adding to the cart: the inherited ResultBean fields plus a nullable
 * AddShopCartResultBean payload.
 */
package com.brivadex.qm.shopmall.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.bean.AddShopCartResultBean

/**
 * @Description 添加购物车
 */

class AddShopCartResultStrBean : ResultBean() {

    var data: AddShopCartResultBean? = null

}
