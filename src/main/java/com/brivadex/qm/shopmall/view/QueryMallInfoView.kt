/*
 * MVP view callback that receives the query result as a QueryMallActGoodUserStrBean.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.shopmall.model.entitystr.QueryMallActGoodUserStrBean

interface QueryMallInfoView : MvpView {

    fun queryMallInfoView(strBean: QueryMallActGoodUserStrBean)

}
