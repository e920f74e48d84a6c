/*
 * Screen-side entry point for confirming an electricity recharge. It takes four view callbacks and
 * builds one model per callback when it is constructed. Each public method forwards its argument
 * straight to the matching model. The models share no state, so the four calls are independent and
 * can be made in any order. A factory is required because the constructor takes the views as
 * arguments, which the default no-argument creation cannot supply.
 */
package com.brivadex.qm.recharge.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brivadex.qm.pingan.model.LoadCountDataModel
import com.brivadex.qm.pingan.view.LoadCountDataView
import com.brivadex.qm.recharge.bean.entity.RechargePhoneSubBean
import com.brivadex.qm.recharge.model.LoadEleRechargAreaModel
import com.brivadex.qm.recharge.model.LoadRechargeTipInfoModel
import com.brivadex.qm.recharge.model.SubmitEleRechargeOrderModel
import com.brivadex.qm.recharge.view.LoadEleRechargeAreaView
import com.brivadex.qm.recharge.view.LoadRechargeTipInfoView
import com.brivadex.qm.recharge.view.SubmitEleRechargeOrderView

class EleRechargeConfirViewModel(
    loadCountDataView: LoadCountDataView,
    submitEleRechargeOrderView: SubmitEleRechargeOrderView,
    loadEleRechargeAreaView: LoadEleRechargeAreaView,
    infoView: LoadRechargeTipInfoView,
) : ViewModel() {

    /**
     * Holds the four views until the lifecycle library asks for an instance.
     */
    class EleRechargeConfirViewModelFactory(
        val loadCountDataView: LoadCountDataView,
        val submitEleRechargeOrderView: SubmitEleRechargeOrderView,
        val loadEleRechargeAreaView: LoadEleRechargeAreaView,
        val infoView: LoadRechargeTipInfoView,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this class, passing the stored views in
            // constructor order.
            return EleRechargeConfirViewModel(
                loadCountDataView,
                submitEleRechargeOrderView,
                loadEleRechargeAreaView,
                infoView,
            ) as T
        }
    }

    /**
     * Each model is built during construction from a constructor parameter and is never reassigned
     * in this class. Each instance therefore keeps the views it was created with.
     */
    private var loadPingAnInfoModel: LoadCountDataModel = LoadCountDataModel(loadCountDataView)

    private var submitEleRechargeOrderModel: SubmitEleRechargeOrderModel =
        SubmitEleRechargeOrderModel(submitEleRechargeOrderView)

    private var loadEleRechargeAreaModel: LoadEleRechargAreaModel = LoadEleRechargAreaModel(loadEleRechargeAreaView)

    private var loadRechargeTipModel: LoadRechargeTipInfoModel = LoadRechargeTipInfoModel(infoView)

    //加载我的平安数量
    fun loadMyPingAnCount(){
        loadPingAnInfoModel.loadCountData()
    }

    //提交订单
    fun submitRechargeOrder(subBean: RechargePhoneSubBean){
        // The bean is passed through as given, with no field checks at this level.
        submitEleRechargeOrderModel.submitRechargeOrder(subBean)
    }

    //加载充电区域
    fun loadEleRechargeArea(id:String){
        // The id is passed through unchanged and is not checked for emptiness here.
        loadEleRechargeAreaModel.loadEleRechargeArea(id)
    }

    //加载下单须知
    fun loadRechargeTipInfo(status:String){
        // EleRechargeViewModel uses the same model type. The status string is forwarded unchanged.
        loadRechargeTipModel.loadRechargeTipInfo(status)
    }
}
