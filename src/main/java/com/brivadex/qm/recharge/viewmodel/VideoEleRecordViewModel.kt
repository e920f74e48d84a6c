/*
 * Builds paged requests for video recharge records and passes them to LoadVideoEleRecordModel,
 * which reports to the given view. The view model keeps no page counter: callers track the page
 * number and say whether the result appends to or replaces the list.
 */
package com.brivadex.qm.recharge.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brivadex.qm.recharge.bean.entity.RechargeVideoRecordSubBean
import com.brivadex.qm.recharge.model.LoadVideoEleRecordModel
import com.brivadex.qm.recharge.view.LoadVideoEleRecordView

class VideoEleRecordViewModel(loadVideoEleRecordView: LoadVideoEleRecordView): ViewModel() {

    private var loadVideoEleRecordModel = LoadVideoEleRecordModel(loadVideoEleRecordView)

    /**
     * Private; reached only through loadRecord.
     */
    private fun loadRecordEleData(subBean:RechargeVideoRecordSubBean,isLoadMore:Boolean){
        loadVideoEleRecordModel.loadRecordEleData(subBean,isLoadMore)
    }

    /**
     * current is sent as given, with no check on its range; isLoadMore is only forwarded for the
     * model to act on.
     */
    fun loadRecord(current:Int,isLoadMore:Boolean){
        val subBean = RechargeVideoRecordSubBean()
        val pageBean = RechargeVideoRecordSubBean.PageBean()
        pageBean.current = current
        // Same fixed page size of 25 as the phone record list.
        pageBean.size = 25
        subBean.page = pageBean
        loadRecordEleData(subBean,isLoadMore)
    }

    class VideoEleRecordViewModelFactory(val loadVideoEleRecordView: LoadVideoEleRecordView): ViewModelProvider.Factory{
        /**
         * Ignores modelClass and casts, so use it only for VideoEleRecordViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            return VideoEleRecordViewModel(loadVideoEleRecordView) as T
        }

    }
}
