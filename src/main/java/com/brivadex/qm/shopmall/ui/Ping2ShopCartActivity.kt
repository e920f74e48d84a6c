/*
 * Runs the cart screen for the pin2 cart and wires it to Pin2ShopCartViewModel, which reports
 * results back through the view callbacks this activity implements. Each time the screen resumes,
 * the cart is loaded for the selected address. A successful response is placed in
 * mPinShopCartGoodInfoBean, and its observer refreshes the adapter, the all-selected flag and the
 * pay button. Row events from the adapter go to the view model, and its results come back through
 * changeCartInfoView, changeAllCheckedStatus and delPin2GoodResult. The subtitle switches the
 * footer between pay mode and delete mode. init must run before initView, because initView binds
 * into the mBinding that init creates.
 */
package com.brivadex.qm.shopmall.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jrmf360.normallib.base.utils.StringUtil
import com.jrmf360.normallib.base.utils.ToastUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.booking.bean.ReceiveAddressBean
import com.brivadex.qm.databinding.ActivityPing2ShopCartBinding
import com.brivadex.qm.shopmall.adapter.Ping2ShopCartAdapter
import com.brivadex.qm.shopmall.base.BasePin2Activity
import com.brivadex.qm.shopmall.bean.PinShopCartGoodBean
import com.brivadex.qm.shopmall.impl.OnShopCartDoHandler
import com.brivadex.qm.shopmall.model.entitystr.AddShopCartResultStrBean
import com.brivadex.qm.shopmall.model.entitystr.ChangeShopCartResultStrBean
import com.brivadex.qm.shopmall.model.entitystr.PinShopCartGoodInfoStrBean
import com.brivadex.qm.shopmall.view.AddInPin2ShopCartView
import com.brivadex.qm.shopmall.view.ChangeCartInfoView
import com.brivadex.qm.shopmall.view.LoadPin2ShopCartListView
import com.brivadex.qm.shopmall.view.OperateShopCartView
import com.brivadex.qm.shopmall.viewmodel.Pin2ShopCartViewModel
import com.brivadex.qm.util.Logs
import com.brivadex.qm.window.dialog.TipDialog

/**
 * @方法描述 拼二拼购物车
 */
class Ping2ShopCartActivity : BasePin2Activity(),
    LoadPin2ShopCartListView, AddInPin2ShopCartView,
    View.OnClickListener, ChangeCartInfoView, OperateShopCartView {

    /**
     * Created in initView, and most methods dereference it with !!, so none of them may run before
     * initView.
     */
    var mViewModel: Pin2ShopCartViewModel? = null
    var mBinding: ActivityPing2ShopCartBinding? = null
    lateinit var recyclerView: RecyclerView
    lateinit var rlayoutAddress: RelativeLayout
    lateinit var tvLocation: TextView
    lateinit var tvAddressTip: TextView
    lateinit var tvAddressName: TextView
    lateinit var tvAddressPhone: TextView
    lateinit var tvSubTitle: TextView
    lateinit var tvDelete: TextView
    lateinit var tvPay: TextView
    lateinit var layoutTotal: LinearLayout
    /**
     * Built when the activity is constructed; its row listener is attached later in
     * setGoodListener.
     */
    var mAdapter: Ping2ShopCartAdapter = Ping2ShopCartAdapter(this)
    private var tipDialog: TipDialog? = null

    /**
     * The page number sent with every cart load; nothing in this class changes it from 1.
     */
    var curPage = 1

    /**
     * True means pay mode, where the pay button and total are visible and delete is hidden; false
     * means delete mode. The subtitle click flips it, and hideDelectButton always resets it to
     * true.
     */
    var dispalyPayStatus = true

    override fun initView() {
        // The activity itself fills every factory argument, so the view model's results arrive in
        // this class's callback overrides.
        mViewModel =
            ViewModelProvider(this, Pin2ShopCartViewModel.Pin2ShopCartViewModelFactory(this,this,this,this,this)).get(
                Pin2ShopCartViewModel::class.java
            )
        mBinding?.shopCartViewModel = mViewModel
        findView()
        // Each new cart response replaces the adapter rows, then recomputes the all-selected flag,
        // then refreshes the total and the pay label; the label reads the choose count, so it must
        // come after the rows are updated.
        mViewModel!!.mPinShopCartGoodInfoBean.observe(this, Observer { t ->
            this.mAdapter.update(t.records)
            mViewModel!!.inspectCheckedAll()
            refreshTotalPrice()

        })
        // When the all-select flag changes, the total is recomputed and every row is redrawn so
        // its checkbox follows the flag.
        mViewModel!!.mChooseAllFlagChange.observe(this, Observer {
            mViewModel!!.totalPriceWidthChoose()
            mAdapter.notifyDataSetChanged()
        })
        recyclerView.adapter = mAdapter
        setGoodListener()
        // Addresses are loaded once at setup, while the cart itself is loaded in onResume.
        loadAllAddress()
    }

    /**
     * 默认请求第一页
     */
    override fun onResume() {
        super.onResume()
        // The cart reloads every time the screen returns to the foreground, so it always reflects
        // the current selection and address.
        loadShopCartInfo(selAddress)
    }

    override fun loadAllAddress() {
        mViewModel!!.loadAllAddress()
    }

    override fun refreshInfo() {
        loadShopCartInfo(selAddress)
    }

    override fun setDefaultAddress() {
        // Does nothing when no address is selected or the address has no id.
        selAddress?.id?.let {
            if (mViewModel != null) {
                mViewModel!!.setDefaultAddress(it)
            }
        }
    }

    override fun getLayoutParentView(): View {
        return findViewById(R.id.constraintlayout_shop_cart)
    }

    /**
     * 加载购物车的商品信息
     */
    private fun loadShopCartInfo(bean: ReceiveAddressBean?) {
        // The header reads the current selection through getSelAddress rather than the bean
        // argument. The location line is made visible unless both province and address are empty.
        if (selAddress != null) {
            tvAddressTip.visibility = View.GONE
            if (!(StringUtil.isEmpty(selAddress?.province) && StringUtil.isEmpty(selAddress?.address))) {
                tvLocation.visibility = View.VISIBLE
            }
            // Joins the parts with no separator, for example province "A", city "B", area "C" and
            // address "D" give "ABCD"; a null part prints as "null" in a Kotlin string template.
            tvLocation.text = "${selAddress?.province}${selAddress?.city}${selAddress?.area}${selAddress?.address}"
            tvAddressName.text = selAddress!!.name
            tvAddressPhone.text = selAddress!!.phone
        } else {
            tvAddressTip.visibility = View.VISIBLE
        }
        // City comes first, then a comma, then province: city "B" and province "A" give "B,A".
        // With no address the value stays an empty string.
        var cityAndProvince = ""
        bean?.let {
            cityAndProvince = "${it.city},${it.province}"
        }

        mViewModel!!.loadShopCartList(curPage, cityAndProvince)
    }

    override fun loadShopCartList(strBean: PinShopCartGoodInfoStrBean) {
        // Only a successful response reaches the LiveData, so after a failure the list on screen
        // stays as it was.
        if (strBean.isSuccess(this)) {
            mViewModel?.mPinShopCartGoodInfoBean!!.setValue(strBean.data)
        }
    }

    override fun changeCartInfoView(strBean: ChangeShopCartResultStrBean) {
        if (strBean.isSuccess(this)) {
            // A success that carries no data changes nothing.
            strBean.data?.let {
                mViewModel?.updateGoodInfo(it)
            }
        }
    }

    /**
     * 全选状态变更
     */
    override fun changeAllCheckedStatus(resultBean: ResultBean, isChecked: Boolean) {
        // On failure the flag is set back to the opposite of the requested state, so the checkbox
        // returns to where it was; the pay label is refreshed in both cases.
        if (resultBean.isSuccess(this)) {
            mViewModel!!.changeAllCheckStatus(isChecked)
        } else {
            Logs.i("========请求失败，修改回去==========isChecked=" + isChecked + "====mViewModel!!.mChooseAllFlag.get()==" + mViewModel!!.mChooseAllFlag.get());
            mViewModel!!.mChooseAllFlag.set(!isChecked)
        }
        refreshTotalchooseFlag()
    }

    override fun addShopCartView(strBean: AddShopCartResultStrBean) {
    }

    override fun delPin2GoodResult(resultBean: ResultBean) {
        // After a successful delete, the whole cart is reloaded instead of patching rows in place.
        if (resultBean.isSuccess(this)) {
            loadShopCartInfo(selAddress)
        }
    }

    /**
     * 商品内容监听
     */
    private fun setGoodListener() {
        // Add, reduce and check events from each row are passed straight to the view model along
        // with the new count.
        mAdapter.setOnShopCartDoListener(object : OnShopCartDoHandler {
            override fun addGood(bean: PinShopCartGoodBean, count: Int) {
                mViewModel!!.changeAddCartCount(mContext, bean, count)
            }

            override fun reduceGood(bean: PinShopCartGoodBean, count: Int) {
                mViewModel!!.changeReduceCartCount(mContext, bean, count)
            }

            override fun changeStatusGood(bean: PinShopCartGoodBean, count: Int, chooseFlag: Boolean) {
                mViewModel!!.changeCartStatus(bean, count, chooseFlag)
            }

        })
    }


    /**
     * 标签全选按钮
     */
    private fun refreshTotalPrice() {
        mViewModel!!.totalPriceWidthChoose()

        //标签全选按钮
        refreshTotalchooseFlag()
    }

    /**
     * 判断是否选中的
     */
    private fun refreshTotalchooseFlag() {
        // With 3 goods chosen the label reads "<pay_account> (3)"; with 0 it shows only the plain
        // string.
        var chooseCount = mViewModel!!.getTotalChooseFlagCount()
        if (chooseCount > 0) {
            tvPay.text = "${getString(R.string.pay_account)} (${chooseCount})"
        } else {
            tvPay.text = "${getString(R.string.pay_account)}"
        }

        // An empty cart forces the screen back to pay mode, so the delete button does not stay
        // visible with no goods.
        if (mAdapter.itemCount == 0) {
            hideDelectButton()
        }
    }

    /**
     * 隐藏删除按钮
     */
    private fun hideDelectButton() {
        dispalyPayStatus = true
        tvDelete.visibility = View.GONE
        tvPay.visibility = View.VISIBLE
        layoutTotal.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        // Each branch matches the exact view instance that was registered in findView.
        when (v) {
            tvSubTitle -> {
                if (dispalyPayStatus) {
                    tvDelete.visibility = View.VISIBLE
                    tvPay.visibility = View.GONE
                    layoutTotal.visibility = View.GONE
                    dispalyPayStatus = !dispalyPayStatus
                } else {
                    hideDelectButton()
                }
            }
            rlayoutAddress -> {
                showLocationWindow()
            }
            tvDelete -> {
                showDelGoodTip()
            }
            tvPay -> {
                // Pay needs at least one selected good. If no address is selected, the location
                // window opens instead. A non-empty goodTip means some selection cannot be bought:
                // the tip is shown as a toast and no order screen opens. The return statement
                // skips the location window after an address was found.
                var listInCart = mAdapter.getSelGoodListInCart()
                if (!listInCart.isNullOrEmpty()) {
                    selAddress?.let {
                        var goodTip = mViewModel!!.checkSelGoodIsCanBuy(listInCart)
                        if (!StringUtil.isEmpty(goodTip)) {
                            ToastUtil.showToast(mContext, goodTip)
                        } else {
                            Ping2SubmitOrderActivity.start(mContext, listInCart, selAddress!!)
                        }
                        return
                    }
                    showLocationWindow()
                }
            }
        }
    }

    /**
     * 提示窗口
     */
    fun getTipDialog(): TipDialog? {
        return tipDialog
    }

    fun setTipDialog(tipDialog: TipDialog?) {
        this.tipDialog = tipDialog
    }

    private fun showDelGoodTip() {
        // The ids are captured when the dialog is built. An empty or null list shows the "select
        // goods" prompt, and then the sure click deletes nothing.
        var listInCart = mViewModel!!.loadDelGoodIds()
        if (listInCart == null || listInCart.isEmpty()) {
            this.tipDialog = TipDialog(this, true, getString(R.string.please_select_delected_goods))
        } else {
            this.tipDialog = TipDialog(this, false, getString(R.string.is_delete_good_incart))
        }
        tipDialog!!.setOnTipDialogClick(object : TipDialog.OnTipDialogHandler {
            override fun OnSureClick(dialog: TipDialog?) {
                dialog!!.hide()
                if (listInCart != null && listInCart.isNotEmpty()) {
                    mViewModel!!.delPin2ShopCartGood(listInCart!!)
                }

            }
        })
        tipDialog!!.show()
    }

    private fun findView() {
        recyclerView = findViewById(R.id.recyclerview_ping2_shopcart_good)
        rlayoutAddress = findViewById(R.id.rlayout_pin2_shopcart_address)
        tvLocation = findViewById(R.id.tv_ping2_shopcart_address_address)
        tvAddressTip = findViewById(R.id.tv_ping2_shopcart_address_tip)
        tvSubTitle = findViewById(R.id.tv_title_sub_title)
        tvDelete = findViewById(R.id.tv_ping2_shopcart_del)
        tvPay = findViewById(R.id.tv_ping2_shopcart_pay)
        layoutTotal = findViewById(R.id.layout_ping2_shopcart_total_price)
        tvAddressName = findViewById(R.id.tv_ping2_shopcart_address_name)
        tvAddressPhone = findViewById(R.id.tv_ping2_shopcart_address_phone)

        // All four clickable views send their clicks to onClick.
        tvSubTitle.setOnClickListener(this)
        rlayoutAddress.setOnClickListener(this)
        tvDelete.setOnClickListener(this)
        tvPay.setOnClickListener(this)
    }

    override fun init(savedInstanceState: Bundle?) {
        // Sets the content view through data binding and keeps the binding, which initView needs
        // before it can attach the view model.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ping2_shop_cart)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_ping2_shop_cart
    }

    companion object {

        /**
         * Evaluates to 129.
         */
        const val Edit_Address_Code = 128 + 1

        /**
         * Opens this screen with nothing more than a context.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, Ping2ShopCartActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model holds this screen as its views, so a recreated screen builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
    }
}
