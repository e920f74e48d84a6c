/*
 * Response extending ResultBean; data is lateinit, so reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.brivadex.qm.shopmall.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.bean.ShopMallActivityBean

class ShopMallActivityStrBean : ResultBean() {
    lateinit var data: ArrayList<ShopMallActivityBean>
}
