/*
 * Extends ResultBean with a nullable data field holding a mutable list of HotelDateInfoBean
 * entries.
 */
package com.brivadex.qm.hotel.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.hotel.bean.HotelDateInfoBean

class HotelDateInfoStrBean : ResultBean() {

    /**
     * 折扣期 信息 实体
     */
    var data: MutableList<HotelDateInfoBean>? = null
}
