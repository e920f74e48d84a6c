/*
 * Callback that receives the video member recharge item that was clicked.
 */
package com.brivadex.qm.recharge.impl

import com.brivadex.qm.recharge.bean.RechargeVideoInfoBean

/**
 * 视频会员充值项的点击接口
 */
interface OnRechargeVideoMemberClickHandler {
    fun onItemClick(bean: RechargeVideoInfoBean)
}
