/*
 * Drives a recharge info screen with the same top-up flow as the simpler variant, plus banner and
 * app-config loading. Each load call hands off to a model bound to one of seven views, and results
 * go to those views rather than back here. setPinganInfo and submitRecharge both depend on
 * mMyPingAnNumber being set first, and both cap it at the package's maxUsePingAnBeanNumber, so the
 * displayed deduction and the submitted bean count are the same. Order submission assembles a
 * nested RechargePhoneSubBean through buildOrderSubBean, and the nested factory supplies all seven
 * views when ViewModelProvider creates the instance.
 */
package com.brivadex.qm.recharge.viewmodel

import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brivadex.qm.booking.model.LoadAppPageConfigModel
import com.brivadex.qm.booking.model.LoadBannerModel
import com.brivadex.qm.booking.util.DisplayPingAnInfoUtil
import com.brivadex.qm.booking.view.LoadAppPageConfigView
import com.brivadex.qm.booking.view.LoadBannerShareView
import com.brivadex.qm.my.model.MyAppConfigModel
import com.brivadex.qm.my.view.LoadMyAppConfigView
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

class RechargeInfoViewModel(
    loadCountDataView: LoadCountDataView,
    rechargePhoneView: SubmitRechargePhoneView,
    loadRechargeMealView: LoadRechargeMealView,
    infoView: LoadRechargeTipInfoView,
    loadConfigView: LoadAppPageConfigView,
    loadBannerShareView: LoadBannerShareView,
    loadMyAppConfigView: LoadMyAppConfigView
) : ViewModel() {

    var mDiscount = ObservableFloat()//充话费的折扣
    var mTelNum = ObservableField<String>()
    private val loadPingAnInfoModel = LoadCountDataModel(loadCountDataView)
    private val submitRechargePhoneModel = SubmitRechargePhoneModel(rechargePhoneView)
    private val loadRechargeMealModel = LoadRechargeMealModel(loadRechargeMealView)
    private val loadRechargeTipModel = LoadRechargeTipInfoModel(infoView)
    private val loadAppPageConfigModel = LoadAppPageConfigModel(loadConfigView)
    /**
     * The banner model gets null for its first argument and only the share view, so banner results
     * arrive through loadBannerShareView.
     */
    private val bannerModel = LoadBannerModel(null, loadBannerShareView)
    private val myAppConfigModel = MyAppConfigModel(loadMyAppConfigView)
    var mRechargeTypeAmount = ObservableField<String>()
    var mPingAnInfo = ObservableField<String>()
    var mNeedPayAmount = ObservableDouble()
    /**
     * Owned bean count, 0 until a caller assigns it. At 0, both the displayed deduction and the
     * submitted bean count are zero.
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

    fun loadBannerInfo() {
        // The argument 8 is fixed, so callers cannot choose a different banner request.
        bannerModel.loadShareBanner(8)
    }

    fun loadAppConfigData() {
        myAppConfigModel.loadAppConfigData()
    }
    /**
     * Picks min(owned beans, maxUsePingAnBeanNumber); for example, owning 300 with a cap of 200
     * shows 200. The text in mPingAnInfo is updated whether or not the box is checked.
     */
    fun setPinganInfo(isChecked: Boolean, curPackageBean: RechargeMealBean) {
        val pingAnDikPrice: Double
        if (mMyPingAnNumber > curPackageBean.maxUsePingAnBeanNumber) {
            pingAnDikPrice = DisplayPingAnInfoUtil.dikouAmount(curPackageBean.maxUsePingAnBeanNumber)
            mPingAnInfo.set("可用" + curPackageBean.maxUsePingAnBeanNumber + "平安豆抵用" + NumberUtil.removeDouble0(pingAnDikPrice) + "元")
        } else {
            pingAnDikPrice = DisplayPingAnInfoUtil.dikouAmount(mMyPingAnNumber)
            mPingAnInfo.set("可用" + mMyPingAnNumber + "平安豆抵用" + NumberUtil.removeDouble0(pingAnDikPrice) + "元")
        }
        if (isChecked) {
            // BigDecimal(double) holds the double's exact binary value, and the deduction is
            // passed through MyDoubleUtil.formatDouble before it is subtracted from originalPrice.
            var freeMonayStr = curPackageBean.originalPrice.subtract(MyDoubleUtil.formatDouble(BigDecimal(pingAnDikPrice)))

            // A deduction larger than the price would give a negative amount, so it is replaced by
            // 0 and the payable amount never drops below zero.
            if (freeMonayStr.toDouble() < 0) {
                freeMonayStr = BigDecimal(0.0)
            }
            mNeedPayAmount.set(MyDoubleUtil.formatDouble(freeMonayStr).toDouble())
        } else {
            // When unchecked, the full originalPrice is payable, formatted the same way as the
            // deducted amount.
            mNeedPayAmount.set(MyDoubleUtil.formatDouble(curPackageBean.originalPrice).toDouble())
        }
    }

    /**
     * usePinAnNumber ends as 0 when isCheckPing is false, and otherwise as the smaller of owned
     * and allowed beans; for example, owning 50 with a cap of 200 sends 50.
     */
    fun submitRecharge(phone: String, rechargePackageBean: RechargeMealBean, isCheckPing: Boolean) {
        var usePinAnNumber = rechargePackageBean.maxUsePingAnBeanNumber
        if (mMyPingAnNumber < rechargePackageBean.maxUsePingAnBeanNumber) {
            usePinAnNumber = mMyPingAnNumber
        }
        if (!isCheckPing) {
            usePinAnNumber = 0
        }
        // Without an id, buildOrderSubBean is skipped and rechargePhone is never called.
        val rechargeSubBean = rechargePackageBean.id?.let {
            buildOrderSubBean(
                phone,
                usePinAnNumber, it
            )
        }
        rechargeSubBean?.let { submitRechargePhoneModel.rechargePhone(it) }
    }

    /**
     * Produces a single buy entry containing the phone, the bean count and one goods entry whose
     * productId is packageId.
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


    class RechargeInfoViewModelFactory(
        val loadCountDataView: LoadCountDataView,
        val rechargePhoneView: SubmitRechargePhoneView,
        val loadRechargeMealView: LoadRechargeMealView,
        val infoView: LoadRechargeTipInfoView,
        val loadConfigView: LoadAppPageConfigView,
        val loadBannerShareView: LoadBannerShareView,
        val loadMyAppConfigView: LoadMyAppConfigView
    ) : ViewModelProvider.Factory {
        /**
         * Returns a RechargeInfoViewModel for any requested class, and the unchecked cast fails
         * only when the caller uses it as another type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RechargeInfoViewModel(
                loadCountDataView,
                rechargePhoneView,
                loadRechargeMealView,
                infoView,
                loadConfigView,
                loadBannerShareView,
                loadMyAppConfigView
            ) as T
        }
    }
}
