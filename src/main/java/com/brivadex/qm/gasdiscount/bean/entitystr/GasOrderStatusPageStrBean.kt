/*
 * Response wrapper that adds a nullable page of order status records to ResultBean.
 */
package com.brivadex.qm.gasdiscount.bean.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.gasdiscount.bean.GasOrderStatusPageBean

class GasOrderStatusPageStrBean : ResultBean() {
    var data: GasOrderStatusPageBean? = null
}
