/*
 * View callback that GasOrderDiscountModel feeds with the discount preview, including HTTP error
 * results.
 */
package com.brivadex.qm.gasdiscount.impl

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.gasdiscount.bean.entitystr.GasOrderStrBean

interface LoadGasOrderDiscountImpl : MvpView {
    fun loadGasGorderDiscount(strBean: GasOrderStrBean)
}
