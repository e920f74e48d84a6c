/*
 * Callback for video electricity record data. A single method covers both cases, and the
 * isLoadMore flag marks a further page instead of a separate callback.
 */
package com.brivadex.qm.recharge.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.recharge.bean.entitystr.RechargeVideoRecordInfoStrBean

interface LoadVideoEleRecordView : MvpView {
    fun loadVideoEleRecordData(strBean: RechargeVideoRecordInfoStrBean,isLoadMore:Boolean)
}
