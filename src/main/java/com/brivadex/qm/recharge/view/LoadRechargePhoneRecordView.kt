/*
 * Callbacks for recharge records. The same bean type arrives through one method for the first load
 * and another for loading more.
 */
package com.brivadex.qm.recharge.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.recharge.bean.entitystr.RechargeRecordInfoStrBean

interface LoadRechargePhoneRecordView : MvpView {
    fun loadRechargeRecord(strBean: RechargeRecordInfoStrBean)
    fun loadMoreRechargeRecord(strBean: RechargeRecordInfoStrBean)
}
