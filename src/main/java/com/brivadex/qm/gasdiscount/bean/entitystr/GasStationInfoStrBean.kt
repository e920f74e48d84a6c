/*
 * Response wrapper that adds a nullable list of GasStationInfoBean entries to ResultBean.
 */
package com.brivadex.qm.gasdiscount.bean.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.gasdiscount.bean.GasStationInfoBean

class GasStationInfoStrBean : ResultBean() {
    var data: List<GasStationInfoBean>? = null
}
