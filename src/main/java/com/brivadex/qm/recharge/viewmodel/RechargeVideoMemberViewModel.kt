/*
 * Gathers three independent requests for a video-membership recharge screen: loading recharge
 * product info, loading a count shown to the user, and submitting a recharge order. Each request
 * goes to its own model object, built once from the matching view interface, and the model reports
 * the outcome back to that view. The view model holds no state of its own, so calls can be made in
 * any order. loadAllVideoInfo is a shortcut that builds a category filter and reuses
 * loadVideoInfo.
 */
package com.brivadex.qm.recharge.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brivadex.qm.pingan.model.LoadCountDataModel
import com.brivadex.qm.pingan.view.LoadCountDataView
import com.brivadex.qm.recharge.bean.entity.RechargePhoneSubBean
import com.brivadex.qm.recharge.bean.entity.RechargeVideoSubBean
import com.brivadex.qm.recharge.model.LoadRechargeVideoModel
import com.brivadex.qm.recharge.model.SubmitEleRechargeOrderModel
import com.brivadex.qm.recharge.view.LoadRechargeVideoInfoView
import com.brivadex.qm.recharge.view.SubmitEleRechargeOrderView

/**
 * The three view interfaces are only handed on to the models; the view model keeps no direct
 * reference to them.
 */
class RechargeVideoMemberViewModel(loadRechargeVideoInfoView: LoadRechargeVideoInfoView,loadCountDataView: LoadCountDataView,submitEleRechargeOrderView: SubmitEleRechargeOrderView):ViewModel() {

    private var loadVideoModel:LoadRechargeVideoModel = LoadRechargeVideoModel(loadRechargeVideoInfoView)

    private var loadPingAnInfoModel:LoadCountDataModel = LoadCountDataModel(loadCountDataView)

    private var submitEleRechargeOrderModel:SubmitEleRechargeOrderModel = SubmitEleRechargeOrderModel(submitEleRechargeOrderView)


    /**
     * Sends the caller's filter unchanged.
     */
    fun loadVideoInfo(subBean: RechargeVideoSubBean){

        loadVideoModel.loadVideoInfo(subBean)
    }

    fun loadMyPingAnCount(){

        loadPingAnInfoModel.loadCountData()
    }

    /**
     * Takes a RechargePhoneSubBean even though the order here is for video membership; the bean is
     * passed through as it stands.
     */
    fun submitRechargeOrder(subBean:RechargePhoneSubBean){

        submitEleRechargeOrderModel.submitRechargeOrder(subBean)
    }

    /**
     * Fills only the top-level category name and leaves every other filter field at its default,
     * so the result depends on how the model treats unset fields.
     */
    fun loadAllVideoInfo(){
        val subBean = RechargeVideoSubBean()
        val sonBean = RechargeVideoSubBean.CategoryBean()
        sonBean.name = "视频会员"
        subBean.categoryOne = sonBean
        loadVideoInfo(subBean)
    }

    class RechargeVideoMemberViewModelFactory(val loadRechargeVideoInfoView: LoadRechargeVideoInfoView, val loadCountDataView: LoadCountDataView, val submitEleRechargeOrderView: SubmitEleRechargeOrderView): ViewModelProvider.Factory{


        /**
         * Always builds a RechargeVideoMemberViewModel, whatever modelClass is asked for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            return RechargeVideoMemberViewModel(loadRechargeVideoInfoView,loadCountDataView,submitEleRechargeOrderView) as T
        }

    }

}
