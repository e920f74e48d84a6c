/*
 * Response that adds one Double data value, defaulting to 0.0, to ResultBean.
 */
package com.brivadex.qm.cinema2.bean

import com.brivadex.qm.base.ResultBean

class BiddingPriceBean : ResultBean() {
    var data: Double = 0.toDouble()
}
