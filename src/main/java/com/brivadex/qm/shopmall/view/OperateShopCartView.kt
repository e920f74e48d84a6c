/*
 * Receives results for deleting goods and for setting all items to the checked state isChecked.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.base.ResultBean

interface OperateShopCartView : MvpView {
    fun delPin2GoodResult(resultBean: ResultBean)
    fun changeAllCheckedStatus(resultBean: ResultBean,isChecked:Boolean)
}
