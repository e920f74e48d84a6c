/*
 * Response wrapper adding a list of video member recharge items to the shared result fields.
 */
package com.brivadex.qm.recharge.bean.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.recharge.bean.RechargeVideoInfoBean

import java.util.ArrayList

/**
 * 充值视频会员的String
 */
class RechargeVideoInfoStrBean : ResultBean() {
    var data: ArrayList<RechargeVideoInfoBean>? = null

}
