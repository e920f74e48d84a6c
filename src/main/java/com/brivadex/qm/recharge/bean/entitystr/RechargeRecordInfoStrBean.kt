/*
 * Response wrapper adding the recharge record detail payload to the shared result fields.
 */
package com.brivadex.qm.recharge.bean.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.recharge.bean.RechargeRecordInfoBean

/**
 * 充值记录详情集合的String类
 */
class RechargeRecordInfoStrBean : ResultBean() {

    var data: RechargeRecordInfoBean? = null
}
