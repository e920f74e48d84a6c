/*
 * Extends ResultBean so the shared result fields arrive together with the CityAreaBean list in
 * data.
 */
package com.brivadex.qm.cinema.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.cinema.bean.CityAreaBean

//  请求影院商圈的响应bean
class CityAreaStrBean : ResultBean() {

    var data: ArrayList<CityAreaBean>? = null
}
