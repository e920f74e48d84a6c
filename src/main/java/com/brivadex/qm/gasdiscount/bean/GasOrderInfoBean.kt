/*
 * Order detail with an order id, a parent flow number, the negotiation log title and type, and a
 * nullable list of goods lines.
 */
package com.brivadex.qm.gasdiscount.bean

class GasOrderInfoBean {
    var id //用户订单编码
            : String? = null
    var goodsInfoList: List<GoodsInfoBean>? = null

    //协商日志-标题
    var negotiateLogTitle //协商日志-标题
            : String? = null

    //协商日志-类型
    var negotiateLogType //协商日志-类型
            : String? = null
    var parentOrderId //交易流水
            : String? = null

    /**
     * Each goods line has its own payment, product name, quantity and product user order id.
     */
    class GoodsInfoBean {
        var payment //实际支付【对接总金额】
                = 0.0

        //订单商品名称
        var productName //订单商品名称
                : String? = null

        //订单商品数量
        var productQuantity //订单商品数量
                = 0
        /**
         * Bean count applied to this goods line, starting at 0.
         */
        var usePingAnNumber = 0
        var userOrderId //产品用户编码
                : String? = null
    }
}
