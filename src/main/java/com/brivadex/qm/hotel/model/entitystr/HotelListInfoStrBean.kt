/*
 * Extends ResultBean with a nullable data field holding one HotelListInfoBean.
 */
package com.brivadex.qm.hotel.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.hotel.bean.HotelListInfoBean

class HotelListInfoStrBean : ResultBean() {

    /**
     * 酒店搜索 列表 实体
     */
    var data: HotelListInfoBean? = null
}
