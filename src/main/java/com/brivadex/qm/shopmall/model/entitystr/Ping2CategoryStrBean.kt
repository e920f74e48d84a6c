/*
 * Response wrapper whose data is a nullable list of Ping2CategoryBean entries, null until set.
 */
package com.brivadex.qm.shopmall.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.bean.Ping2CategoryBean

/**
 * Description 拼礼物分类
 */
class Ping2CategoryStrBean : ResultBean() {

    var data: ArrayList<Ping2CategoryBean>? = null

}
