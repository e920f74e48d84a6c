/*
 * Response wrapper adding the video recharge record payload to the shared result fields.
 */
package com.brivadex.qm.recharge.bean.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.recharge.bean.RechargeVideoRecordInfoBean

class RechargeVideoRecordInfoStrBean : ResultBean() {

    var data: RechargeVideoRecordInfoBean? = null
}
