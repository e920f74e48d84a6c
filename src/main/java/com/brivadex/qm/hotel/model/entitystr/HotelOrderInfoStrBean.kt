/*
 * Extends ResultBean with a nullable data field holding one HotelOrderInfoBean.
 */
package com.brivadex.qm.hotel.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.hotel.bean.HotelOrderInfoBean

class HotelOrderInfoStrBean : ResultBean() {

    /**
     * 订单 列表 实体
     */
    var data: HotelOrderInfoBean? = null
}
