/*
 * Extends ResultBean with a nullable data field holding one HotelOrderDiscountBean.
 */
package com.brivadex.qm.hotel.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.hotel.bean.HotelOrderDiscountBean

class HotelOrderDiscountStrBean : ResultBean() {
    var data: HotelOrderDiscountBean? = null
}
