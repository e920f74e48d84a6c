/*
 * Response extending ResultBean; data holds one nullable QueryMallActGoodUserBean result.
 */
package com.brivadex.qm.shopmall.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.bean.QueryMallActGoodUserBean

class QueryMallActGoodUserStrBean : ResultBean() {
    var data:QueryMallActGoodUserBean?=null
}
