/*
 * Extends ResultBean with a nullable data field holding one HotelDetailsBean.
 */
package com.brivadex.qm.hotel.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.hotel.bean.HotelDetailsBean

class HotelDetailsStrBean : ResultBean() {

    /**
     * 具体酒店 详情 实体
     */
    var data: HotelDetailsBean? = null
}
