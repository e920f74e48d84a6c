/*
 * Response wrapper that adds a nullable GasOrderInfoBean payload to ResultBean.
 */
package com.brivadex.qm.gasdiscount.bean.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.gasdiscount.bean.GasOrderInfoBean

class GasOrderInfoStrBean : ResultBean() {
    var data: GasOrderInfoBean? = null
}
