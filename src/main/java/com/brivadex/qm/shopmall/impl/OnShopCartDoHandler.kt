/*
 * Cart-row actions: add or reduce a good by a count, or toggle whether it is chosen.
 */
package com.brivadex.qm.shopmall.impl

import com.brivadex.qm.shopmall.bean.PinShopCartGoodBean

interface OnShopCartDoHandler {
    fun addGood(bean: PinShopCartGoodBean, count: Int)

    fun reduceGood(bean: PinShopCartGoodBean, count: Int)

    fun changeStatusGood(bean: PinShopCartGoodBean, count: Int, chooseFlag: Boolean)
}
