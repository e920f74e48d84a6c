/*
 * Loads paged gas order lists through LoadOrderPagesModel, which reports back through the
 * LoadOrderPagesImpl callbacks implemented here. A first-page result replaces
 * mGasOrderStatusPageBean, and a later-page result is appended to its records.
 */
package com.brivadex.qm.gasdiscount.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.gasdiscount.bean.GasOrderStatusPageBean
import com.brivadex.qm.gasdiscount.bean.entitystr.GasOrderStatusPageStrBean
import com.brivadex.qm.gasdiscount.impl.LoadOrderPagesImpl
import com.brivadex.qm.gasdiscount.model.LoadOrderPagesModel
import com.brivadex.qm.my.model.entity.PageConditionBean

class LoadOrderPagesViewModel(mvpView: MvpView):ViewModel(), LoadOrderPagesImpl {
    private var loadOrderViewModel:LoadOrderPagesModel? = null

    var mGasOrderStatusPageBean : MutableLiveData<GasOrderStatusPageBean> = MutableLiveData()
    /**
     * Each first-page load starts a new list generation; a next-page result asked for in an
     * earlier one is dropped.
     */
    private var listGen = 0
    private var loadMoreGen = 0

    init {
        loadOrderViewModel = LoadOrderPagesModel(this, mvpView)
    }

    fun loadOrderPages(pageBean:PageConditionBean){
        listGen++
        loadOrderViewModel?.let{
            it.loadOrderPages(pageBean)
        }
    }

    fun loadOrderMorePages(pageBean:PageConditionBean){
        loadMoreGen = listGen
        loadOrderViewModel?.let{
            it.loadOrderMorePages(pageBean)
        }
    }

    override fun loadOrderPagesResult(strBean: GasOrderStatusPageStrBean) {
        // Unsuccessful results leave the current value unchanged.
        if(strBean.isSuccess()){
            mGasOrderStatusPageBean.value = strBean!!.data
        }

    }

    override fun loadOrderMorePagesResult(strBean: GasOrderStatusPageStrBean) {
        if (loadMoreGen != listGen) {
            return
        }
        if(strBean.isSuccess()){
            // Appends only when both the existing and the new record lists are non-null; otherwise
            // the new page is dropped. For example, 10 loaded records plus a page of 10 gives 20.
            if(mGasOrderStatusPageBean.value != null && mGasOrderStatusPageBean.value?.records != null
                && strBean!!.data != null && strBean!!.data!!.records != null){
                mGasOrderStatusPageBean.value?.records?.addAll(
                    strBean!!.data!!.records!!
                )
                // addAll changes the list in place, which does not notify observers, so the same
                // object is set again to trigger them.
                mGasOrderStatusPageBean.value = mGasOrderStatusPageBean.value

            }
        }
    }

    class LoadOrderPagesViewModelFactory(mvpView:MvpView):
        ViewModelProvider.Factory{
        val mvpView : MvpView = mvpView;
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds this view model, passing in the stored view.
            return LoadOrderPagesViewModel(mvpView) as (T);
        }
    }


}
