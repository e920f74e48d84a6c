/*
 * Single callback fired when a goods item is added.
 */
package com.brivadex.qm.shopmall.impl

import com.brivadex.qm.shopmall.bean.GoodsInfoBean

interface OnShopMallGoodAddHandler {

    fun onGoodAdd(infoBean: GoodsInfoBean)
}
