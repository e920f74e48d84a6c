/*
 * Extends ResultBean, carrying the city picker's City objects as data.
 */
package com.brivadex.qm.cinema.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.zaaach.citypicker.model.City

//  请求影院城市列表的响应bean
class CitysStrBean : ResultBean() {
    var data: List<City>? = null
}
