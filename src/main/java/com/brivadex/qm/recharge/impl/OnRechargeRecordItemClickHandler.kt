/*
 * Callback that receives the recharge record bean of a clicked item.
 */
package com.brivadex.qm.recharge.impl

import com.brivadex.qm.recharge.bean.RechargeRecordBean

/**
 * 充值记录的点击事件接口
 */
interface OnRechargeRecordItemClickHandler {
    fun onItemClick(bean: RechargeRecordBean)
}
