/*
 * Response wrapper that adds a single nullable GasStationInfoBean to ResultBean.
 */
package com.brivadex.qm.gasdiscount.bean.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.gasdiscount.bean.GasStationInfoBean

class GasStationInfosBean : ResultBean() {
    var data: GasStationInfoBean? = null
}
