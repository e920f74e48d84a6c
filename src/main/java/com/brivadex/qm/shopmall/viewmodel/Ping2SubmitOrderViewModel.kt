/*
 * Builds a checkout for several cart items at once. It totals the items' original price,
 * pingan-bean allowance and deduction, then derives the amount to pay from those totals plus
 * freight. It also packs the items into request beans for the freight lookup, order submission and
 * cart deletion. Each request goes through a model built in init around a view passed to the
 * constructor, so results come back through those views rather than as return values. mRecord,
 * myPersonDouNumber and mFreight are set from outside, and updateTotalPrice must run again after
 * any of them changes to refresh the observable totals.
 */
package com.brivadex.qm.shopmall.viewmodel

import android.content.Context
import android.view.View
import android.widget.CheckBox

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.booking.bean.ReceiveAddressBean
import com.brivadex.qm.booking.util.DisplayPingAnInfoUtil
import com.brivadex.qm.pingan.model.LoadCountDataModel
import com.brivadex.qm.pingan.view.LoadCountDataView
import com.brivadex.qm.shopmall.bean.PinShopCartGoodBean
import com.brivadex.qm.shopmall.model.LoadAllAddressModel
import com.brivadex.qm.shopmall.model.LoadFreightDataModel
import com.brivadex.qm.shopmall.model.OperateShopCartModel
import com.brivadex.qm.shopmall.model.SubmitPin2OrderModel
import com.brivadex.qm.shopmall.model.entity.ChangeAllCheckedSubBean
import com.brivadex.qm.shopmall.model.entity.LoadFreightSubBean
import com.brivadex.qm.shopmall.model.entity.Ping2OrderSubBean
import com.brivadex.qm.shopmall.view.LoadFreightDataView
import com.brivadex.qm.shopmall.view.LoadReceiAddressView
import com.brivadex.qm.shopmall.view.OperateShopCartView
import com.brivadex.qm.shopmall.view.Pin2SubmitOrderView
import com.brivadex.qm.util.Logs
import com.brivadex.qm.util.NumberUtil

/**
 * Each view argument is handed to exactly one model and receives that model's callbacks.
 */
class Ping2SubmitOrderViewModel(
    loadFreightDataView: LoadFreightDataView,
    loadCountDataView: LoadCountDataView,
    pin2SubmitOrderView: Pin2SubmitOrderView,
    operateShopCartView: OperateShopCartView,
    loadReceiAddressView: LoadReceiAddressView
) : ViewModel() {

    private val loadFreightDataModel: LoadFreightDataModel
    private val loadPingAnInfoModel: LoadCountDataModel
    private val submitPin2OrderModel: SubmitPin2OrderModel
    private val operateShopCartModel: OperateShopCartModel
    private val loadAddressModel: LoadAllAddressModel

    /**
     * The models are created once and keep their views for the whole life of this ViewModel.
     */
    init {
        loadFreightDataModel = LoadFreightDataModel(loadFreightDataView)
        loadPingAnInfoModel = LoadCountDataModel(loadCountDataView)
        submitPin2OrderModel = SubmitPin2OrderModel(pin2SubmitOrderView)
        operateShopCartModel = OperateShopCartModel(operateShopCartView)
        loadAddressModel = LoadAllAddressModel(loadReceiAddressView)
    }

    /**
     * Every calculation and request reads this list, and a null value is treated as empty, so the
     * list should be filled before initModel or any request runs.
     */
    var mRecord: MutableLiveData<ArrayList<PinShopCartGoodBean>> = MutableLiveData()//商品购物车集合

    var mTotalOriginPrice: ObservableDouble = ObservableDouble()//总价，未优惠（所有商品的原价*数量之和）
    /**
     * Nothing in this class writes this field; updateTotalPrice only reads it, so a freight
     * change shows up in the totals only after a recalculation.
     */
    var mFreight: ObservableDouble = ObservableDouble()//运费
    var mPingAnDouNumber = ObservableInt()//平安豆数量
    var mDikouPrice: ObservableDouble = ObservableDouble()//抵扣金额(数量对应的抵扣金额，有些差触发的抵扣金额除外)
    /**
     * This copy keeps the capped deduction even after unchecking sets mDikouPrice to zero.
     */
    var mDikouNoChangePrice: ObservableDouble = ObservableDouble()//抵扣金额(数量对应的抵扣金额，有些差触发的抵扣金额除外)，不可改变的
    var mTotalNeedPayPrice: ObservableDouble = ObservableDouble()//总金额，需要支付的金额(总价格+运费-抵扣金额)
    var mRemark: ObservableField<String> = ObservableField()//用户备注信息
    var mTranSport: ObservableField<String> = ObservableField()//配送要求

    /**
     * Defaults to 0 until it is set, so an early calculation takes the short-balance branch and
     * uses zero beans.
     */
    var myPersonDouNumber = ObservableInt()//我的平安豆数量
    var mCheckedPingAnDou: ObservableBoolean = ObservableBoolean()//是否选中平安豆抵扣


    /**
     * Sets the default delivery text and runs the first calculation with the deduction checked.
     */
    fun initModel(context: Context) {
        mTranSport.set(context.getString(R.string.general_distribution))
        updateTotalPrice(true)
    }

    /**
     * Sums price, bean cap and deduction over the cart, caps them by the user's beans, and then
     * sets the payable total. For example, one sku priced 10 with a bean cap of 5 and a deduction
     * of 1, bought twice, gives 20, 10 and 2. With 12 beans and freight 3, checked gives 20+3-2=21
     * and unchecked gives 23.
     */
    fun updateTotalPrice(checked: Boolean) {
        val recordSize = if (mRecord.value == null) 0 else mRecord.value!!.size
        var planPriceTotal = 0.0//计划的抵扣金额总和，（未改变之前的）
        var totalBeanNumber = 0//订单兑换平安豆的最大数量总和
        var originPriceTotal = 0.0//订单原价的总和，（所有商品的原价*数量）

        // A null entry or an entry without a sku adds nothing to any of the three sums.
        for (i in 0 until recordSize) {
            val good = mRecord.value!![i]
            if (good != null) {
                val skuGood = good.pingAnMallGoodsSku
                if (skuGood != null) {
                    originPriceTotal += skuGood.originalPrice * good.productQuantity
                    totalBeanNumber += skuGood.maxUsePingAnBeanNumber * good.productQuantity
                    planPriceTotal += skuGood.maxDeductionAmount * good.productQuantity
                }
            }
        }

        mTotalOriginPrice.set(originPriceTotal)//总价，未优惠（原价*数量之和）

        // The user's balance covers the whole order cap, so the planned per-sku deductions are
        // used unchanged.
        if (myPersonDouNumber.get() >= totalBeanNumber) {//当自己的平安豆数量大于等于订单兑换平安豆的最大数量
            mPingAnDouNumber.set(totalBeanNumber)
            mDikouPrice.set(planPriceTotal)
            mDikouNoChangePrice.set(planPriceTotal)
        } else {//当自己的平安豆数量小于订单兑换平安豆的最大数量
            // When the balance is short, all of the user's beans are spent, and the deduction
            // comes from DisplayPingAnInfoUtil.dikouAmount instead of planPriceTotal.
            mPingAnDouNumber.set(myPersonDouNumber.get())
            val changeDikouPrice = DisplayPingAnInfoUtil.dikouAmount(myPersonDouNumber.get())
            mDikouPrice.set(changeDikouPrice)
            mDikouNoChangePrice.set(changeDikouPrice)
        }

        //获取总金额
        if (checked) {
            // The deduction is subtracted only when checked, and the result is not clamped at
            // zero.
            mTotalNeedPayPrice.set(mTotalOriginPrice.get() + mFreight.get() - mDikouPrice.get())
        } else {
            mTotalNeedPayPrice.set(mTotalOriginPrice.get() + mFreight.get())
            // Zeroing happens after the total is computed, while mDikouNoChangePrice still keeps
            // the value for when the box is checked again.
            mDikouPrice.set(0.0)
        }
        // submitOrder reads this flag to decide whether to send the bean count.
        mCheckedPingAnDou.set(checked)
    }

    /**
     * Repeats the cap and deduction sums, and returns a tip only when the user's beans fall short
     * of the order cap; otherwise it returns null. For example, a cap of 10 with a balance of 4
     * gives a shortage of 6, and the tip receives the planned total, "6" and dikouAmount(6).
     */
    fun totalPriceDikouInfoTip(context: Context): String? {
        val recordSize = if (mRecord.value == null) 0 else mRecord.value!!.size
        var planPriceTotal = 0.0//计划的抵扣金额总和，（未改变之前的）
        var totalBeanNumber = 0//订单兑换平安豆的最大数量总和

        for (i in 0 until recordSize) {
            val good = mRecord.value!![i]
            if (good != null) {
                val skuGood = good.pingAnMallGoodsSku
                if (skuGood != null) {
                    totalBeanNumber += skuGood.maxUsePingAnBeanNumber * good.productQuantity
                    planPriceTotal += skuGood.maxDeductionAmount * good.productQuantity
                }
            }
        }

        if (myPersonDouNumber.get() < totalBeanNumber) {//当自己的平安豆数量小于订单兑换平安豆的最大数量
            val shortageDouNumber = totalBeanNumber - myPersonDouNumber.get()
            val usableDikouPrice = DisplayPingAnInfoUtil.dikouAmount(shortageDouNumber)

            Logs.i("======?==totalMaxDou=" + totalBeanNumber + "===MyPersonDouNumber.get()="
                    + myPersonDouNumber.get() + "--usableDikouPrice-" + usableDikouPrice + "--")

            // The format arguments are, in order, the planned total with trailing zeros removed,
            // the shortage count, and the converted shortage amount.
            return context.getString(
                R.string.the_pingan_shopmall_submit_dikou_infos_tip,
                NumberUtil.removeDouble0(planPriceTotal),
                shortageDouNumber.toString(),
                NumberUtil.removeDouble0(usableDikouPrice)
            )
        }
        return null
    }

    /**
     * Click handler for data binding; the view must be a CheckBox or the cast throws.
     */
    fun onChbClick(v: View) {
        updateTotalPrice((v as CheckBox).isChecked)
    }

    /**
     * Only the first item's merchant id is used, and the result is null for a null or empty list.
     */
    fun getMerchantId(): String? {
        return if (mRecord.value != null && !mRecord.value!!.isEmpty()) mRecord.value!![0].merchantId else null
    }

    /**
     * Builds one freight line per cart entry with quantity and spu id, and queries by a
     * "city,province" string.
     */
    fun loadFreightData(addressBean: ReceiveAddressBean) {
        val freightBean = LoadFreightSubBean()
        freightBean.queryCityFullName = addressBean.getCity() + "," + addressBean.getProvince()
        val infoSets = ArrayList<LoadFreightSubBean.FreightBean>()
        val recordSize = if (mRecord.value == null) 0 else mRecord.value!!.size
        for (i in 0 until recordSize) {
            val good = mRecord.value!![i]
            val infoSet = LoadFreightSubBean.FreightBean()
            infoSet.buyQuantity = good.productQuantity
            infoSet.spuId = good.pingAnMallGoodsSpuId
            infoSets.add(infoSet)
        }
        // An empty cart sends no request, so mFreight keeps its previous value.
        if (!infoSets.isEmpty()) {
            freightBean.buyInfoList = infoSets
            loadFreightDataModel.loadFreightData(freightBean)
        }
    }

    fun loadMyPinganCount() {
        loadPingAnInfoModel.loadCountData()
    }

    /**
     * Packs the whole cart into a single buy-info entry that carries the address, the optional
     * bean count, the optional remark and one goods line per item.
     */
    fun submitOrder(addressBean: ReceiveAddressBean) {
        val submitSubBean = Ping2OrderSubBean()
        val items = ArrayList<Ping2OrderSubBean.BuyInfoSetBean>()

        val item = Ping2OrderSubBean.BuyInfoSetBean()
        item.name = addressBean.getName()
        item.phone = addressBean.getPhone()
        // The bean count is sent only while the deduction box is checked; otherwise the field is
        // left unset.
        if (mCheckedPingAnDou.get())
            item.pingAnNumber = mPingAnDouNumber.get().toString()//本次抵扣的平安豆数量
        if (!StringUtil.isEmpty(mRemark.get()))
            item.userRemark = mRemark.get()//用户备注

        // The area is joined as province, city, area, which is the reverse order of the freight
        // query string.
        item.shipArea = addressBean.getProvince() + "," + addressBean.getCity() + "," + addressBean.getArea()//所在地区
        item.shipAddress = addressBean.getAddress()//具体地址

        val goods = ArrayList<Ping2OrderSubBean.GoodsSetBean>()
        val recordSize = if (mRecord.value == null) 0 else mRecord.value!!.size
        for (i in 0 until recordSize) {
            val good = mRecord.value!![i]
            // The merchant id is overwritten for every item that has one, so the last non-empty id
            // wins.
            if (!StringUtil.isEmpty(good.merchantId))
                item.merchantId = good.merchantId
            val goodSet = Ping2OrderSubBean.GoodsSetBean()
            goodSet.buyQuantity = good.productQuantity.toString()
            goodSet.skuId = good.pingAnMallGoodsSkuId
            goodSet.spuId = good.pingAnMallGoodsSpuId
            goods.add(goodSet)
        }
        item.goodsSet = goods
        items.add(item)
        submitSubBean.buyInfoSet = items
        submitPin2OrderModel.submitOrder(submitSubBean)
    }

    /**
     * Sends the ids of the checked cart entries; the list may be empty and is still sent.
     */
    fun delPin2ShopCartGood() {
        operateShopCartModel.delPin2ShopCartGood(loadDelCartIdSubBean())
    }

    private fun loadDelCartIdSubBean(): ChangeAllCheckedSubBean {
        val subBean = ChangeAllCheckedSubBean()
        val ids = ArrayList<String>()
        var i = 0
        val size = if (mRecord.value == null) 0 else mRecord.value!!.size
        while (i < size) {
            val bean = mRecord.value!![i]
            // Null entries, unchecked entries and entries with a null id are all skipped.
            if (bean != null && bean.isChecked) {
                if (bean.id != null)
                    ids.add(bean.id!!)
            }
            i++
        }
        subBean.idList = ids
        return subBean
    }

    fun loadAllAddress() {
        loadAddressModel.loadAllAddress()
    }

    fun setDefaultAddress(ids: String) {
        loadAddressModel.setDefaultAddress(ids)
    }

    /**
     * The ViewModel needs constructor arguments, so this factory passes the five views through. It
     * ignores modelClass and always builds this ViewModel, cast to T.
     */
    class Ping2SubmitOrderViewModelFactory(
        val loadFreightDataView: LoadFreightDataView,
        val loadCountDataView: LoadCountDataView,
        val pin2SubmitOrderView: Pin2SubmitOrderView,
        val operateShopCartView: OperateShopCartView,
        val loadReceiAddressView: LoadReceiAddressView
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return Ping2SubmitOrderViewModel(
                loadFreightDataView,
                loadCountDataView,
                pin2SubmitOrderView,
                operateShopCartView,
                loadReceiAddressView
            ) as T
        }
    }
}
