/*
 * Wraps a paged query for phone recharge records, forwarding requests to
 * LoadRechargePhoneRecordModel, which reports to the view passed in. mCurrentPage is the only
 * state: loadRecord resets it to the first page and loadMoreRecord advances it, so a refresh must
 * come before any load-more.
 */
package com.brivadex.qm.recharge.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brivadex.qm.my.model.entity.PageConditionBean
import com.brivadex.qm.recharge.model.LoadRechargePhoneRecordModel
import com.brivadex.qm.recharge.view.LoadRechargePhoneRecordView

class RechargeRecordViewModel(rechargePhoneRecordView:LoadRechargePhoneRecordView): ViewModel() {

    private var loadRechargeRecordModel:LoadRechargePhoneRecordModel = LoadRechargePhoneRecordModel(rechargePhoneRecordView)
    /**
     * One-based page number of the most recently requested page.
     */
    var mCurrentPage = 1

    fun loadRecord(isDisplayDialog:Boolean){
        mCurrentPage = 1
        loadRechargeRecordModel.loadRecord(buildLoadSubBean(mCurrentPage),isDisplayDialog)
    }

    fun loadMoreRecord(){
        // Pre-increment means the counter moves on before the request is sent, whatever its
        // outcome; after a refresh the first call asks for page 2.
        loadRechargeRecordModel.loadMoreRecord(buildLoadSubBean(++mCurrentPage))
    }

    private fun buildLoadSubBean(currpage: Int):PageConditionBean{

        val subBean = PageConditionBean()
        val pageBean = PageConditionBean.PageBean()
        pageBean.setCurrent(currpage)
        // Every request asks for 25 records per page.
        pageBean.setSize(25)
        subBean.setPage(pageBean)
        return subBean
    }


    class RechargeRecordViewModelFactory(val rechargePhoneRecordView:LoadRechargePhoneRecordView): ViewModelProvider.Factory{
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            // Returns this view model whatever class is requested, so the factory should only be
            // used to obtain RechargeRecordViewModel.
            return RechargeRecordViewModel(rechargePhoneRecordView) as T
        }

    }

}
