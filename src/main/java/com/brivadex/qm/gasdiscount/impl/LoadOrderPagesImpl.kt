/*
 * LoadOrderPagesModel sends first-page results to loadOrderPagesResult and later pages to
 * loadOrderMorePagesResult.
 */
package com.brivadex.qm.gasdiscount.impl

import com.brivadex.qm.gasdiscount.bean.entitystr.GasOrderStatusPageStrBean

/**联网获取订单列表*/
interface LoadOrderPagesImpl {
    fun loadOrderPagesResult(strBean: GasOrderStatusPageStrBean)
    fun loadOrderMorePagesResult(strBean: GasOrderStatusPageStrBean)//加载更多
}
