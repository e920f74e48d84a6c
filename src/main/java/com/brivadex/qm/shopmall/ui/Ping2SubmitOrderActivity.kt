/*
 * Runs the checkout screen for a list of cart items and a receiving address passed in by start().
 * initView builds the view model with this activity as every callback view and fills the adapter.
 * It then loads freight for the address and the count from loadMyPinganCount, and each result
 * recomputes the total price through the view model. The submit button sends the order. A
 * successful result deletes the bought cart items and opens the payment screen, and the deletion
 * callback closes this screen. Remarks come back through onActivityResult.
 */
package com.brivadex.qm.shopmall.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.booking.bean.PayOrderStrBean
import com.brivadex.qm.booking.bean.ReceiveAddressBean
import com.brivadex.qm.booking.ui.PayOrderActivity
import com.brivadex.qm.booking.ui.RemarkActivity
import com.brivadex.qm.databinding.ActivityPing2SubmitOrderAddressBinding
import com.brivadex.qm.pingan.bean.CountSubBean
import com.brivadex.qm.pingan.view.LoadCountDataView
import com.brivadex.qm.shopmall.adapter.Pin2SubmitOrderAdapter
import com.brivadex.qm.shopmall.base.BasePin2Activity
import com.brivadex.qm.shopmall.bean.FreightDataBean
import com.brivadex.qm.shopmall.bean.PinShopCartGoodBean
import com.brivadex.qm.shopmall.impl.OnPin2SubmitOrderClickHandler
import com.brivadex.qm.shopmall.view.LoadFreightDataView
import com.brivadex.qm.shopmall.view.OperateShopCartView
import com.brivadex.qm.shopmall.view.Pin2SubmitOrderView
import com.brivadex.qm.shopmall.viewmodel.Ping2SubmitOrderViewModel
import com.brivadex.qm.window.dialog.AgreemTipDialog

/**
 * 拼2，提交订单
 */
class Ping2SubmitOrderActivity : BasePin2Activity(), LoadFreightDataView, LoadCountDataView,
    Pin2SubmitOrderView, OperateShopCartView {
    /**
     * Set in findView; reading it before findView runs throws an uninitialized-property error.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var tvSubmit: TextView

    var mBinding: ActivityPing2SubmitOrderAddressBinding? = null
    var mViewModel: Ping2SubmitOrderViewModel? = null
    var mAdapter: Pin2SubmitOrderAdapter? = null

    var record: ArrayList<PinShopCartGoodBean>? = null
    var tipDialog: AgreemTipDialog? = null

    override fun init(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ping2_submit_order_address)
    }

    override fun initView() {
        setTitleName(getString(R.string.submit_order))
        // The factory gets this activity once for each view interface, so every server result
        // lands in this class's overrides.
        mViewModel = ViewModelProvider(this,
            Ping2SubmitOrderViewModel.Ping2SubmitOrderViewModelFactory(this, this, this, this, this))
            .get(Ping2SubmitOrderViewModel::class.java)
        // These keys must match the ones start() writes; with no cart list, record stays null and
        // the adapter gets null.
        if (intent.hasExtra("ShopCartGoodList")) {
            record = intent.getSerializableExtra("ShopCartGoodList") as ArrayList<PinShopCartGoodBean>?
        }
        if (intent.hasExtra("AddressBean")) {
            val serializableExtra = intent.getSerializableExtra("AddressBean")
            selAddress = (serializableExtra as ReceiveAddressBean)
        }
        mBinding?.submitOrderViewModel = mViewModel
        // findView must run before the adapter is attached, because it assigns the lateinit
        // recyclerView used just below.
        findView()

        // The cart items reach the view model before initModel and the loads that follow run.
        mViewModel!!.mRecord.value = record

        mAdapter = Pin2SubmitOrderAdapter(this)
        recyclerView.adapter = mAdapter

        setListener()

        mViewModel!!.initModel(this)

        // Freight and point loads both end in updateTotalPrice, so whichever answers last
        // decides the shown totals.
        refreshInfo()
        mViewModel!!.loadMyPinganCount()
        //设置到收货地址中
        loadAllAddress()
    }

    override fun loadAllAddress() {
        mViewModel!!.loadAllAddress()
    }

    override fun refreshInfo() {
        // The adapter is rebuilt from the current list, address and view model each time this
        // runs.
        mAdapter!!.update(record, selAddress, mViewModel)

        // Freight is requested only when both city and province are non-empty. For example, an
        // address with a province but an empty city skips the request and keeps the earlier
        // mFreight value.
        if (!StringUtil.isEmpty(selAddress?.city) && !StringUtil.isEmpty(selAddress?.province ?: null)) {
            this.mViewModel!!.loadFreightData(selAddress!!)
        }
    }

    override fun setDefaultAddress() {
        selAddress?.id?.let {
            mViewModel?.setDefaultAddress(it)
        }
    }

    override fun getLayoutParentView(): View {
        return findViewById<View>(R.id.constraintlayout_ping2_submit_order)
    }

    override fun loadFreightData(strBean: FreightDataBean) {
        // Only a successful response stores the freight and recomputes totals; a failure leaves
        // the old freight in place.
        if (strBean.isSuccess(this)) {
            mViewModel!!.mFreight.set(strBean.data)
            mViewModel!!.updateTotalPrice(true)
        }
    }

    override fun loadCountDataSuccess(countData: CountSubBean?) {
        // The point count is taken only from a successful response carrying data. Totals are
        // recomputed before the shortfall check, and every row is redrawn to show the new figures.
        if (countData!!.isSuccess && countData.data != null) {
            mViewModel!!.myPersonDouNumber.set(countData.data!!.point!!)
            mViewModel!!.updateTotalPrice(true)
            checkInEnoughDouDisplay()

            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 检查我的拼安豆是否足够，不够时提供提示
     */
    fun checkInEnoughDouDisplay() {
        // Any non-null tip counts as a shortfall. Its text is not shown; the dialog uses its own
        // fixed message.
        val tip = mViewModel?.totalPriceDikouInfoTip(this)
        if (tip != null) {
            showTipDialog()
        }
    }

    override fun submitOrderResult(strBean: PayOrderStrBean) {
        if (strBean.isSuccess(this)) {
            //删去已经购买的
            mViewModel?.delPin2ShopCartGood()

            if (strBean.data != null) {
                val payStyle = "17"
                val intent = Intent(mContext, PayOrderActivity::class.java)
                intent.putExtra("PayStyle", payStyle) //支付方式
                intent.putExtra("MerchantId", mViewModel!!.getMerchantId()) //商家id
                val productInfoTitle = strBean.data!!.title
                // With an empty title, PayOrderActivity receives no OrderInfoTitle extra at all.
                if (!StringUtil.isEmpty(productInfoTitle)) {
                    intent.putExtra("OrderInfoTitle", productInfoTitle)
                }
                val bundle = Bundle()
                bundle.putSerializable("OrderPayBean", strBean.data) //订单支付内容
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    override fun delPin2GoodResult(resultBean: ResultBean) {
        // This screen closes whatever the deletion result holds.
        finish()
    }

    /////////////////////////////////////////////////////////////////////////
    // 1 提交数据
    /////////////////////////////////////////////////////////////////////////

    private fun findView() {
        recyclerView = findViewById(R.id.recyclerview_ping2_submit_order)
        tvSubmit = findViewById(R.id.tv_pin2_submit_order_sub)
        tvSubmit.setOnClickListener {
            // A tap with no selected address does nothing and shows no message.
            if (selAddress != null) {
                mViewModel?.submitOrder(selAddress!!)
            }
        }
    }

    private fun setListener() {
        mAdapter?.setOnPin2SubmitOrderClickListener(object : OnPin2SubmitOrderClickHandler {
            override fun onRemarkClick(remarkStr: String) {
                // The request code must equal the one checked in onActivityResult, or the returned
                // remark is ignored.
                RemarkActivity.start(mContext, remarkStr, Result_Code_Remark)
            }

            override fun onAddressClick() {
                showLocationWindow()
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so any return that carries a non-empty RemarkInfo sets the
        // remark. An empty or missing remark keeps the previous one.
        if (requestCode == Result_Code_Remark) {
            if (data != null && data.hasExtra("RemarkInfo")) {
                val remarkInfo = data.getStringExtra("RemarkInfo")
                if (!StringUtil.isEmpty(remarkInfo)) {
                    mViewModel!!.mRemark.set(remarkInfo)
                }
            }
        }
    }

    /**
     * 不足时的提示框
     */
    private fun showTipDialog() {
        // The dialog is built once and reused on later shortfalls. It is not shown while the
        // activity is finishing.
        if (tipDialog == null) {
            tipDialog = AgreemTipDialog(this, getString(R.string.your_pinandou_unenough_you_can_watch_video_toget))
        }
        if (!isFinishing) {
            tipDialog!!.show()
        }
    }

    /**
     * Left empty; this screen has no check-all action.
     */
    override fun changeAllCheckedStatus(resultBean: ResultBean, isChecked: Boolean) {
    }

    override fun getContentViewId(): Int {
        // Same layout that init inflates through data binding.
        return R.layout.activity_ping2_submit_order_address
    }

    companion object {

        private const val Result_Code_Remark = 12

        /**
         * Packs the cart list and address under the keys initView reads; both must be Serializable
         * for the bundle.
         */
        fun start(context: Context, record: ArrayList<PinShopCartGoodBean>, addressBean: ReceiveAddressBean) {
            val intent = Intent(context, Ping2SubmitOrderActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("ShopCartGoodList", record)
            bundle.putSerializable("AddressBean", addressBean)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model holds this screen as its views, so a recreated screen builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
    }

}
