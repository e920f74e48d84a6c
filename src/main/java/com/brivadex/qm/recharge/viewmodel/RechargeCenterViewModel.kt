/*
 * Holds the state and actions for a phone top-up screen. Load requests are forwarded to model
 * objects, each bound to a view interface that receives the results, and the screen's deduction
 * text and payable amount are computed here. mMyPingAnNumber must be set by the caller before
 * setPinganInfo or submitRecharge. Both methods cap it at the package's maxUsePingAnBeanNumber, so
 * the text shown and the count submitted agree. submitRecharge wraps the chosen package and phone
 * into a RechargePhoneSubBean through buildOrderSubBean, and the nested factory lets
 * ViewModelProvider build the instance with the five views.
 */
package com.brivadex.qm.recharge.viewmodel

import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brivadex.qm.booking.model.LoadAppPageConfigModel
import com.brivadex.qm.booking.util.DisplayPingAnInfoUtil
import com.brivadex.qm.booking.view.LoadAppPageConfigView
import com.brivadex.qm.pingan.model.LoadCountDataModel
import com.brivadex.qm.pingan.view.LoadCountDataView
import com.brivadex.qm.recharge.bean.RechargeMealBean
import com.brivadex.qm.recharge.bean.entity.RechargePhoneSubBean
import com.brivadex.qm.recharge.model.LoadRechargeMealModel
import com.brivadex.qm.recharge.model.LoadRechargeTipInfoModel
import com.brivadex.qm.recharge.model.SubmitRechargePhoneModel
import com.brivadex.qm.recharge.view.LoadRechargeMealView
import com.brivadex.qm.recharge.view.LoadRechargeTipInfoView
import com.brivadex.qm.recharge.view.SubmitRechargePhoneView
import com.brivadex.qm.util.MyDoubleUtil
import com.brivadex.qm.util.NumberUtil

import java.math.BigDecimal

class RechargeCenterViewModel(
    loadCountDataView: LoadCountDataView,
    rechargePhoneView: SubmitRechargePhoneView,
    loadRechargeMealView: LoadRechargeMealView,
    infoView: LoadRechargeTipInfoView,
    loadConfigView: LoadAppPageConfigView
) : ViewModel() {

    /**
     * Each model is built with its own view, and loaded data reaches that view rather than this
     * ViewModel, so the load methods below return nothing.
     */
    private val loadPingAnInfoModel = LoadCountDataModel(loadCountDataView)
    private val submitRechargePhoneModel = SubmitRechargePhoneModel(rechargePhoneView)
    private val loadRechargeMealModel = LoadRechargeMealModel(loadRechargeMealView)
    private val loadRechargeTipModel = LoadRechargeTipInfoModel(infoView)
    private val loadAppPageConfigModel = LoadAppPageConfigModel(loadConfigView)
    var mRechargeTypeAmount = ObservableField<String>()
    var mPingAnInfo = ObservableField<String>()
    var mNeedPayAmount = ObservableDouble()
    /**
     * Count of beans the user owns. It starts at 0 and no code here updates it, so callers must
     * assign it once their count arrives, or every deduction is computed from zero.
     */
    var mMyPingAnNumber = 0
    fun loadRechargeMeal(phone: String) {
        loadRechargeMealModel.loadRechargeMeal(phone)
    }

    fun loadMyPingAnCount() {
        loadPingAnInfoModel.loadCountData()
    }

    fun loadRechargeTipInfo(status: String) {
        loadRechargeTipModel.loadRechargeTipInfo(status)
    }

    fun loadAppPageConfig() {
        loadAppPageConfigModel.loadAppPageConfig("home_page")
    }

    /**
     * Uses the smaller of owned and allowed beans and converts that count to a price with
     * DisplayPingAnInfoUtil.dikouAmount. mPingAnInfo text is set either way; only isChecked
     * decides whether the deduction lowers mNeedPayAmount.
     */
    fun setPinganInfo(isChecked: Boolean, curPackageBean: RechargeMealBean) {
        val pingAnDikPrice: Double
        // On a tie the else branch shows mMyPingAnNumber, which equals the cap, so the result is
        // the same.
        if (mMyPingAnNumber > curPackageBean.maxUsePingAnBeanNumber) {
            pingAnDikPrice = DisplayPingAnInfoUtil.dikouAmount(curPackageBean.maxUsePingAnBeanNumber)
            mPingAnInfo.set("可用" + curPackageBean.maxUsePingAnBeanNumber + "平安豆抵用" + NumberUtil.removeDouble0(pingAnDikPrice) + "元")
        } else {
            pingAnDikPrice = DisplayPingAnInfoUtil.dikouAmount(mMyPingAnNumber)
            mPingAnInfo.set("可用" + mMyPingAnNumber + "平安豆抵用" + NumberUtil.removeDouble0(pingAnDikPrice) + "元")

        }
        if (isChecked) {
            // The double deduction goes through BigDecimal and MyDoubleUtil.formatDouble before it
            // is subtracted from originalPrice; for example, a price of 30 minus a deduction of
            // 2.5 gives 27.5.
            var freeMonayStr = curPackageBean.originalPrice.subtract(MyDoubleUtil.formatDouble(BigDecimal(pingAnDikPrice)))

            // Clamped at zero: a price of 5 with a deduction of 8 would be -3, and it becomes 0 to
            // pay.
            if (freeMonayStr.toDouble() < 0) {
                freeMonayStr = BigDecimal(0.0)
            }
            mNeedPayAmount.set(MyDoubleUtil.formatDouble(freeMonayStr).toDouble())
        } else {
            mNeedPayAmount.set(MyDoubleUtil.formatDouble(curPackageBean.originalPrice).toDouble())
        }
    }
    /**
     * Repeats setPinganInfo's min(owned, maxUsePingAnBeanNumber) rule, then sets it to zero when
     * the box is unchecked, so the bean count sent matches what was displayed.
     */
    fun submitRecharge(phone: String, rechargePackageBean: RechargeMealBean, isCheckPing: Boolean) {
        var usePinAnNumber = rechargePackageBean.maxUsePingAnBeanNumber
        if (mMyPingAnNumber < rechargePackageBean.maxUsePingAnBeanNumber) {
            usePinAnNumber = mMyPingAnNumber
        }
        if (!isCheckPing) {
            usePinAnNumber = 0
        }
        // A package without an id produces no bean, and nothing is submitted, with no error
        // reported.
        val rechargeSubBean = rechargePackageBean.id?.let {
            buildOrderSubBean(
                phone,
                usePinAnNumber, it
            )
        }
        rechargeSubBean?.let { submitRechargePhoneModel.rechargePhone(it) }
    }

    /**
     * Builds one BuyInfoSetBean holding the phone and bean count, with a single GoodsSetBean whose
     * productId is the package id.
     */
    private fun buildOrderSubBean(
        phone: String,
        usePinAnNumber: Int,
        packageId: String
    ): RechargePhoneSubBean {
        val orderSubBean = RechargePhoneSubBean()
        val buyInfoSetBeans = ArrayList<RechargePhoneSubBean.BuyInfoSetBean>()
        val buyInfoSetBean = RechargePhoneSubBean.BuyInfoSetBean()
        buyInfoSetBean.phone = phone
        buyInfoSetBean.pingAnNumber = usePinAnNumber
        val goodsSetBeans = ArrayList<RechargePhoneSubBean.GoodsSetBean>()
        val goodsSetBean = RechargePhoneSubBean.GoodsSetBean()
        goodsSetBean.productId = packageId
        goodsSetBeans.add(goodsSetBean)
        buyInfoSetBean.goodsSet = goodsSetBeans
        buyInfoSetBeans.add(buyInfoSetBean)
        orderSubBean.buyInfoSet = buyInfoSetBeans
        return orderSubBean
    }


    class BaseRechargePhoneViewModelFactory(
        val loadCountDataView: LoadCountDataView,
        val rechargePhoneView: SubmitRechargePhoneView,
        val loadRechargeMealView: LoadRechargeMealView,
        val infoView: LoadRechargeTipInfoView,
        val loadConfigView: LoadAppPageConfigView
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, so asking for any other ViewModel type fails with a
         * ClassCastException where the result is used.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RechargeCenterViewModel(
                loadCountDataView,
                rechargePhoneView,
                loadRechargeMealView,
                infoView,
                loadConfigView
            ) as T
        }

    }
}
