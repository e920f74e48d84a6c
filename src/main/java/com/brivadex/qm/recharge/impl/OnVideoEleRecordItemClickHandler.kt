/*
 * Callback that receives the clicked video member or parking voucher order.
 */
package com.brivadex.qm.recharge.impl

import com.brivadex.qm.recharge.bean.RechargeVideoRecordBean

/**
 * 视频会员或停车券的订单点击事件接口
 */
interface OnVideoEleRecordItemClickHandler {
    fun onItemClick(bean: RechargeVideoRecordBean)
}
