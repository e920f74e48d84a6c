package com.brivadex.qm.gasdiscount.impl

import com.brivadex.qm.gasdiscount.bean.GasOrderStatusBean

/* 加油机票列表按钮点击事件*/
interface OnGasOrderItemClickHandler {
    /*取消订单*/
    fun onOrderCancleClick(bean: GasOrderStatusBean)

    /*订单支付*/
    fun onOrderPayClick(bean: GasOrderStatusBean)
}
