/*
 * Holds the state of a shopping cart screen and sends the user's cart edits to the models built
 * from the five view interfaces passed to the constructor. The loaded cart page sits in
 * mPinShopCartGoodInfoBean, and its records are the data for the rest: quantity steps, check
 * toggles, totals, delete ids and buyability checks. A record's chooseFlag uses "0" for chosen and
 * "1" for not chosen, while the select-all checkbox is worked out from each record's separate
 * isChecked field. The usual order is: send a change to the model, then update the record with
 * updateGoodInfo, then recompute with totalPriceWidthChoose.
 */
package com.brivadex.qm.shopmall.viewmodel

import android.content.Context
import android.view.View
import android.widget.CheckBox

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.shopmall.bean.ChangeShopCartResultBean
import com.brivadex.qm.shopmall.bean.PinShopCartGoodBean
import com.brivadex.qm.shopmall.bean.PinShopCartGoodInfoBean
import com.brivadex.qm.shopmall.model.ChangeShopCartInfoModel
import com.brivadex.qm.shopmall.model.LoadAllAddressModel
import com.brivadex.qm.shopmall.model.OperateShopCartModel
import com.brivadex.qm.shopmall.model.entity.ChangeAllCheckedSubBean
import com.brivadex.qm.shopmall.model.entity.ChangeShopCartSubBean
import com.brivadex.qm.shopmall.view.AddInPin2ShopCartView
import com.brivadex.qm.shopmall.view.ChangeCartInfoView
import com.brivadex.qm.shopmall.view.LoadPin2ShopCartListView
import com.brivadex.qm.shopmall.view.LoadReceiAddressView
import com.brivadex.qm.shopmall.view.OperateShopCartView

class Pin2ShopCartViewModel(loadShopCartListView: LoadPin2ShopCartListView, loadReceiAddressView:LoadReceiAddressView,
                            addInPin2ShopCartView: AddInPin2ShopCartView, changeCartInfoView: ChangeCartInfoView,
                            operateShopCartView: OperateShopCartView): BasePin2CartViewModel(loadShopCartListView,addInPin2ShopCartView){

    /**
     * Each model is built once with its view interface, so the three models live exactly as long
     * as this ViewModel.
     */
    private var loadAddressModel: LoadAllAddressModel = LoadAllAddressModel(loadReceiAddressView)
    private var changeCartInfoModel: ChangeShopCartInfoModel = ChangeShopCartInfoModel(changeCartInfoView)
    private var operateShopCartModel: OperateShopCartModel = OperateShopCartModel(operateShopCartView)

    /**
     * Starts empty, so every reader below treats a null value or null records as an empty cart.
     */
    var mPinShopCartGoodInfoBean = MutableLiveData<PinShopCartGoodInfoBean>()
    var mTotalSelPrice = ObservableDouble()
    var mTotalBuTiePrice = ObservableDouble()
    /**
     * Bound to the select-all checkbox, while mChooseAllFlagChange carries the same value as a
     * LiveData event for observers.
     */
    var mChooseAllFlag= ObservableBoolean()
    var mChooseAllFlagChange = MutableLiveData<Boolean>()

    fun loadAllAddress(){
        loadAddressModel.loadAllAddress()
    }

    fun setDefaultAddress(ids:String){
        loadAddressModel.setDefaultAddress(ids)
    }

    /**
     * Asks for count+1 only while count is below stock; with stock 5, a count of 4 sends 5 and a
     * count of 5 shows a toast with the stock. Nothing happens when the SKU or the cart id is
     * null.
     */
    fun changeAddCartCount(context: Context, bean: PinShopCartGoodBean, count: Int){
        bean.pingAnMallGoodsSku?.let {
            if(count < it.stock){
                bean.id?.let {cartId ->
                    changeCartInfo(cartId, count+1, null)
                }
            }else{
                ToastHelper.showToast(context,context.getString(R.string.purchase_quantity_cannot_exceed_nventory_in)+it.stock)
            }
        }
    }

    /**
     * Lowering is refused at count 1 or at the minimum buy quantity. Otherwise an over-stock count
     * drops straight to stock if that stock is valid; with stock 3, a minimum of 1 and count 7, it
     * sends 3, and with count 4 and stock 10 it sends 3.
     */
    fun changeReduceCartCount(context: Context, bean: PinShopCartGoodBean, count: Int){
        bean.pingAnMallGoodsSku?.let {
            if(count > 1){
                if (count > it.buyStartQuantity){
                    if(1 <= it.stock && count > it.stock && it.stock >= it.buyStartQuantity){
                        bean.id?.let {cartId ->
                            changeCartInfo(cartId, it.stock, null)
                        }
                    }else{
                        bean.id?.let {cartId ->
                            changeCartInfo(cartId, count-1, null)
                        }
                    }
                }else{
                    ToastHelper.showToast(context,context.getString(R.string.purchase_quantity_cannot_left_buy_and_count_is_)+it.buyStartQuantity)
                }

            }else{
                ToastHelper.showToast(context,context.getString(R.string.mush_buy_1_morethan))
            }
        }
    }

    /**
     * A chosen item is sent as flag "0" and an unchosen one as "1". The local isChecked is set at
     * once, without waiting for the server reply, so that inspectCheckedAll can refresh
     * select-all.
     */
    fun changeCartStatus(bean: PinShopCartGoodBean, count: Int, chooseFlag: Boolean){
        val flag = if(chooseFlag){"0"}else{"1"}
        bean.id?.let {
            changeCartInfo(it, count, flag)
        }
        bean.isChecked = chooseFlag
        inspectCheckedAll()
    }

    /**
     * A null or empty chooseFlag is left off the request, so quantity changes don't touch the
     * chosen state.
     */
    private fun changeCartInfo(id:String, productQuantity:Int, chooseFlag: String?){
        val subBean = ChangeShopCartSubBean()
        subBean.id = id
        subBean.productQuantity = productQuantity
        if (!StringUtil.isEmpty(chooseFlag)){
            subBean.chooseFlag = chooseFlag!!
        }
        changeCartInfoModel.changeCartInfo(subBean)
    }

    private fun submitAllCheckStatus(subBean: ChangeAllCheckedSubBean,allChecked:Boolean){
        operateShopCartModel.changeAllCheckStatus(subBean,allChecked)
    }

    /**
     * Deletion reuses the select-all request type and fills only its id list.
     */
    fun delPin2ShopCartGood(idList:ArrayList<String>){
        operateShopCartModel.delPin2ShopCartGood(loadDelCartIdSubBean(idList))
    }

    /**
     * Only the first record with a matching id is updated. Setting the value to itself is what
     * notifies observers, because the change was made inside the existing object.
     */
    fun updateGoodInfo(resultBean: ChangeShopCartResultBean){
        val list = mPinShopCartGoodInfoBean.value?.records
        val listSize = list?.size?:0
        if (listSize > 0){
            for (i in 0 until listSize){
                val item = list!![i]
                if (item.id == resultBean.id){
                    item.productQuantity = resultBean.productQuantity
                    item.chooseFlag = resultBean.chooseFlag
                    mPinShopCartGoodInfoBean.value = mPinShopCartGoodInfoBean.value
                    break
                }
            }
        }

    }

    /**
     * Adds maxDiscountAmount and maxDeductionAmount, each times the quantity, for chosen records
     * only. For example, chosen items of 10.0×3 and 5.0×1 give a total of 35.0. Every chosen
     * record needs a SKU with both amounts set.
     */
    fun totalPriceWidthChoose(){
        val list = mPinShopCartGoodInfoBean.value?.records
        val listSize = list?.size?:0
        var totalPrice = 0.0
        var totalBuTie = 0.0
        if (listSize > 0){
            for (i in 0 until listSize){
                val item = list!![i]
                if ("0" == item!!.chooseFlag){
                    totalPrice += (item.pingAnMallGoodsSku?.maxDiscountAmount)!!*item.productQuantity
                    totalBuTie += (item.pingAnMallGoodsSku?.maxDeductionAmount)!!*item.productQuantity
                }
            }
        }
        mTotalSelPrice.set(totalPrice)
        mTotalBuTiePrice.set(totalBuTie)
    }

    /**
     * Counts records whose chooseFlag is "0", which is the server-side chosen state, not
     * isChecked.
     */
    fun getTotalChooseFlagCount() : Int{
        var chooseCount = 0
        val list = mPinShopCartGoodInfoBean.value?.records
        val listSize = list?.size?:0
        if (listSize > 0){
            for (i in 0 until listSize){
                val item = list!![i]
                if ("0" == item!!.chooseFlag){
                    chooseCount++
                }
            }
        }
        return chooseCount

    }

    /**
     * Data-binding click handler: the checkbox state is stored first, and a request goes out only
     * when the page reports a total above 0. The records' chooseFlag is not changed here;
     * changeAllCheckStatus does that.
     */
    fun onCheckBoxClick(v: View){
        val isChecked = (v as CheckBox).isChecked
        mChooseAllFlag.set(isChecked)
        if(mPinShopCartGoodInfoBean.value!=null){
            if(mPinShopCartGoodInfoBean.value!!.total > 0){
                val subBean = loadChangeCartCheckStatusSubBean(isChecked)
                submitAllCheckStatus(subBean,isChecked)
            }
        }
    }

    /**
     * Sets chooseFlag on every record and updates both select-all fields, but leaves isChecked
     * unchanged.
     */
    fun changeAllCheckStatus(isChecked: Boolean){
        val list = mPinShopCartGoodInfoBean.value?.records
        val listSize = list?.size?:0
        if (listSize > 0){
            for (i in 0 until listSize){
                val item = list!![i]
                if (isChecked){
                    item.chooseFlag = "0"
                }else{
                    item.chooseFlag = "1"
                }
            }
        }
        mChooseAllFlagChange.value = isChecked

        mChooseAllFlag.set(isChecked)
    }

    /**
     * Stops at the first unchecked record and sets the flag false. Reaching the end means every
     * record is checked, so an empty list gives false and a non-empty one gives true.
     */
    fun inspectCheckedAll(){
        val list = mPinShopCartGoodInfoBean.value?.records
        val listSize = list?.size?:0
        for (i in 0 until listSize){
            val item = list!![i]
            if (item?.isChecked != true){
                if (mChooseAllFlag.get()){
                    mChooseAllFlag.set(false)
                }
                return
            }
        }

        if (listSize == 0){
            mChooseAllFlag.set(false)
        }else{
            mChooseAllFlag.set(true)
        }
    }

    /**
     * Collects the ids of all records, checked or not, and skips null ids. The value of yes
     * follows the chooseFlag convention: "0" for select all and "1" for clear all.
     */
    private fun loadChangeCartCheckStatusSubBean(isChecked: Boolean):ChangeAllCheckedSubBean{
        val changeAllCheckedSubBean = ChangeAllCheckedSubBean()

        val idList = ArrayList<String>()
        val list = mPinShopCartGoodInfoBean.value?.records
        val listSize = list?.size?:0
        if (listSize > 0){
            for (i in 0 until listSize){
                val item = list!![i]
                item.id?.let {
                    idList.add(it)
                }

            }
        }

        if (isChecked){
            changeAllCheckedSubBean.yes = "0"
        }else{
            changeAllCheckedSubBean.yes = "1"
        }

        changeAllCheckedSubBean.idList = idList

        return changeAllCheckedSubBean
    }

    private fun loadDelCartIdSubBean(idList:ArrayList<String>):ChangeAllCheckedSubBean{
        val changeAllCheckedSubBean = ChangeAllCheckedSubBean()
        changeAllCheckedSubBean.idList = idList
        return changeAllCheckedSubBean
    }

    /**
     * Delete ids come from isChecked, not chooseFlag, and records with a null id are skipped.
     */
    fun loadDelGoodIds():ArrayList<String>{
        val idList = ArrayList<String>()
        var list = mPinShopCartGoodInfoBean.value?.records
        val listSize = list?.size?:0
        if (listSize > 0){
            for (i in 0 until listSize){
                val item = list!![i]
                if (item?.isChecked == true){
                    item.id?.let {
                        idList.add(it)
                    }
                }
            }
        }
        return idList
    }

    /**
     *检测产品属性是否合法（可购买）
     */
    fun checkSelGoodIsCanBuy(records: MutableList<PinShopCartGoodBean>?) : String?{
        // Returns the first record's error text, or null when every record passes or the list is
        // null or empty.
        var errorResult : String? = null
        val listSize = records?.size?:0
        for (i in 0 until listSize){
            records?.get(i)?.let {
                errorResult = checkSPUBean(it)
                if (errorResult != null){
                    return errorResult
                }
            }
        }

        return errorResult
    }



    /**
     * Checks run only when both SPU and SKU status are "0", in a fixed order: quantity above
     * stock, stock at or below zero, then a delivery flag other than "0". With stock 0 and
     * quantity 1, the first check already matches. If either status is "1" the item counts as off
     * the shelf; any other status counts as invalid and the SKU property text is used.
     */
    private fun checkSPUBean(bean: PinShopCartGoodBean) :String?{
        val spuBean = bean.pingAnMallGoodsSpu
        val skuBean = bean.pingAnMallGoodsSku
        var errorInfo: String? = null
        if ("0" == spuBean?.status && "0" == skuBean?.status) {
            if(skuBean!= null && skuBean.stock < bean.productQuantity){
                errorInfo = spuBean?.name + " 购买数量大于库存数量，当前库存为：" + skuBean.stock
                return errorInfo
            }
            if (skuBean!=null && skuBean.stock <= 0) {
                errorInfo = spuBean?.name + " 没库存了"
                return errorInfo
            }
            if ( "0" != spuBean?.queryCityCanBuyFlag){
                errorInfo = spuBean?.name + " 不支持配送，不能购买"
                return errorInfo
            }

        }else if("1" == spuBean?.status || "1" == skuBean?.status){
            errorInfo = spuBean?.name + " 下架了"
            return errorInfo
        }else{
            errorInfo = skuBean?.goodPropertyInfo + " 已失效"
            return errorInfo
        }

        return errorInfo
    }

    /**
     * Passes the five view interfaces to a new Pin2ShopCartViewModel and casts it to the requested
     * type whatever modelClass is.
     */
    @Suppress("UNCHECKED_CAST")
    class Pin2ShopCartViewModelFactory(val loadShopCartListView: LoadPin2ShopCartListView,val loadReceiAddressView: LoadReceiAddressView,
                                       val addInPin2ShopCartView: AddInPin2ShopCartView, val changeCartInfoView: ChangeCartInfoView,val operateShopCartView: OperateShopCartView) : ViewModelProvider.Factory{
        override fun <T : ViewModel> create(modelClass: Class<T>): T = Pin2ShopCartViewModel(loadShopCartListView,loadReceiAddressView,addInPin2ShopCartView,changeCartInfoView,operateShopCartView) as T

    }

}
