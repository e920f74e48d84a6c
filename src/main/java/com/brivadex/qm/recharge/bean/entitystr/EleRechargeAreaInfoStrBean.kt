/*
 * Response wrapper adding the electricity area detail payload to the shared result fields.
 */
package com.brivadex.qm.recharge.bean.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.recharge.bean.EleRechargeAreaInfoBean

/**
 * 电费充值地区详情返回数据
 */
class EleRechargeAreaInfoStrBean : ResultBean() {
    var data: EleRechargeAreaInfoBean? = null
}
