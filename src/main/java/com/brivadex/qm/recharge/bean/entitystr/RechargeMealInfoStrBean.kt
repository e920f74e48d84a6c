/*
 * Response wrapper adding the recharge meal detail payload to the shared result fields.
 */
package com.brivadex.qm.recharge.bean.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.recharge.bean.RechargeMealInfoBean

/**
 * rechargeMeal详情集合的Bean类
 */
class RechargeMealInfoStrBean : ResultBean() {
    var data: RechargeMealInfoBean? = null
}
