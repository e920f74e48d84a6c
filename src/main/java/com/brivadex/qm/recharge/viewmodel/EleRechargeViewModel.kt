/*
 * Screen-side entry point for the electricity recharge page. It builds a video model, a tip model
 * and an inventory model from the three views given to its constructor. Its public methods turn
 * plain arguments into model calls. Video loading can only be reached through
 * loadAllEleRechargeInfo, which fixes the query to one category pair. Like the confirmation
 * viewmodel, it relies on its factory because the constructor takes views.
 */
package com.brivadex.qm.recharge.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brivadex.qm.recharge.bean.entity.RechargeVideoSubBean
import com.brivadex.qm.recharge.bean.entity.electricityInventoryRequestBodyModel
import com.brivadex.qm.recharge.model.LoadRechargeTipInfoModel
import com.brivadex.qm.recharge.model.LoadRechargeVideoModel
import com.brivadex.qm.recharge.model.LoadSearchElectricityInventoryModel
import com.brivadex.qm.recharge.view.LoadRechargeTipInfoView
import com.brivadex.qm.recharge.view.LoadRechargeVideoInfoView
import com.brivadex.qm.recharge.view.LoadSearchElectricityInventoryView

class EleRechargeViewModel(
    loadRechargeVideoInfoView: LoadRechargeVideoInfoView,
    infoView: LoadRechargeTipInfoView,
    loadSearchElectricityInventoryView: LoadSearchElectricityInventoryView,
) : ViewModel() {

    /**
     * Stores the three views; create ignores modelClass and always returns this class built from
     * them.
     */
    class EleRechargeViewModelFactory(
        val loadRechargeVideoInfoView: LoadRechargeVideoInfoView,
        val infoView: LoadRechargeTipInfoView,
        val loadSearchElectricityInventoryView: LoadSearchElectricityInventoryView,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EleRechargeViewModel(
                loadRechargeVideoInfoView,
                infoView,
                loadSearchElectricityInventoryView
            ) as T
        }
    }

    /**
     * These models are created once per instance, each bound to the view passed for it.
     */
    private var loadVideoModel: LoadRechargeVideoModel = LoadRechargeVideoModel(loadRechargeVideoInfoView)

    private var loadRechargeTipModel: LoadRechargeTipInfoModel = LoadRechargeTipInfoModel(infoView)

    //电力库存
    private var electricityInventoryModel: LoadSearchElectricityInventoryModel =
        LoadSearchElectricityInventoryModel(loadSearchElectricityInventoryView)

    /**
     * This method is private, so callers cannot choose categories; loadAllEleRechargeInfo is its
     * only caller.
     */
    private fun loadVideoInfo(subBean: RechargeVideoSubBean) {
        loadVideoModel.loadVideoInfo(subBean)
    }

    //加载电费代缴视频信息
    fun loadAllEleRechargeInfo() {
        // The request gets 生活服务 as its first-level category name and 电费代缴 as its second-level
        // name. Each level gets its own fresh CategoryBean with only the name set, so its other
        // fields keep their defaults.
        val bean = RechargeVideoSubBean()
        val category1 = RechargeVideoSubBean.CategoryBean()
        category1.name = "生活服务"
        bean.categoryOne = category1
        val category2 = RechargeVideoSubBean.CategoryBean()
        category2.name = "电费代缴"
        bean.categoryTwo = category2
        loadVideoInfo(bean)
    }

    //加载库存
    fun electricityInventory(idList: ArrayList<String>) {
        // Wraps the caller's id list in the request body. The list is not checked for emptiness
        // here.
        val model = electricityInventoryRequestBodyModel().apply {
            this.idList = idList
        }
        electricityInventoryModel.loadElectricityInventory(model)
    }

    //加载下单须知
    fun loadRechargeTipInfo(status:String){
        // The status string is forwarded unchanged to the tip model.
        loadRechargeTipModel.loadRechargeTipInfo(status)
    }
}
