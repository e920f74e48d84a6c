/*
 * Response wrapper that adds a nullable GasOrderBean pricing payload to ResultBean.
 */
package com.brivadex.qm.gasdiscount.bean.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.gasdiscount.bean.GasOrderBean

class GasOrderStrBean : ResultBean(){
    var data: GasOrderBean? = null
}
