/*
 * Shows one hotel order, passed in as a serializable extra, and offers actions that depend on
 * whether it is paid, cancelled or being refunded. initView binds the bean, wires the clicks and
 * calls refreshStatus to set the status text and which buttons show. It then asks the view model
 * for refund detail, and the answer in loadRefundDetailData may change those buttons again. The
 * subtitle action opens either a refund application or a cancel dialog; that dialog's confirmation
 * goes through the view model and comes back in cancelOrderResult. A successful cancel broadcasts
 * an order-change action, and every open instance of this screen finishes when it receives it.
 */
package com.brivadex.qm.hotel.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.jrmf360.normallib.base.utils.ToastUtil
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.booking.bean.RefundInfoBean
import com.brivadex.qm.booking.model.entitystr.RefundConsulHistoryStrBean
import com.brivadex.qm.booking.model.entitystr.RefundInfoStrBean
import com.brivadex.qm.booking.ui.PayOrderActivity
import com.brivadex.qm.booking.ui.RefundDetailActivity
import com.brivadex.qm.booking.view.RefundDetailView
import com.brivadex.qm.databinding.ActivityHotelOrderDetailBinding
import com.brivadex.qm.explore.ui.DisplayMarkerMapActivity
import com.brivadex.qm.hotel.bean.HotelOrderBean
import com.brivadex.qm.hotel.impl.CancelHotelOrderImpl
import com.brivadex.qm.hotel.viewmodel.HotelOrderDetailViewModel
import com.brivadex.qm.util.CompareTimeUtil
import com.brivadex.qm.util.TxtUtil
import com.brivadex.qm.window.dialog.CancelOrderDialog

/**
 * Implements the cancel and refund-detail callback interfaces; cancelOrderResult and
 * loadRefundDetailData are the ones that act, the other two are empty.
 */
class HotelOrderDetailActivity : BaseActivity(), View.OnClickListener, CancelHotelOrderImpl,
    RefundDetailView {

    var mHotelOrderBinding: ActivityHotelOrderDetailBinding? = null
    var mHotelOrderBean: HotelOrderBean? = null
    var cancelOrderDialog: CancelOrderDialog? = null
    /**
     * Set true only by refreshStatus for a paid, uncancelled order with refundStatus "0" whose
     * comeDate passes compareTwoDay; nothing resets it, and it decides what a subtitle tap does.
     */
    var canApplyRefund = false
    lateinit var tvSubTitle: TextView  //申请退款/取消订单
    lateinit var tvStatus: TextView
    lateinit var tvStatus2: TextView
    lateinit var tvCopy: TextView
    lateinit var tvNavigation: TextView
    lateinit var tvTip: TextView
    lateinit var tvNeedPay: TextView
    lateinit var tvRefundDetail: TextView
    /**
     * Created with the activity but only registered in initView; onDestroy unregisters it.
     */
    var mReceiver = OrderBroadcastReceiver()
    var mViewModel: HotelOrderDetailViewModel? = null

    override fun contentViewId(): Int {
        return R.layout.activity_hotel_order_detail
    }

    /**
     * Binding is inflated here, before initView, which assigns the bean to it.
     */
    override fun init(savedInstanceState: Bundle?) {
        mHotelOrderBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_hotel_order_detail)
    }

    override fun initView() {
        titleName = ""
        setSubTitleName(this.getString(R.string.cancel_order))

        mViewModel = ViewModelProvider(
            this,
            HotelOrderDetailViewModel.HotelOrderDetailViewModelFactory(this, this)
        ).get(
            HotelOrderDetailViewModel::class.java
        )

        // Without this extra the bean stays null: refreshStatus returns early, no refund detail is
        // loaded and every click branch does nothing.
        if (intent.hasExtra("HotelOrderBean")) {
            mHotelOrderBean =
                intent.getSerializableExtra("HotelOrderBean") as HotelOrderBean
        }
        mHotelOrderBinding?.hotelOrderBean = mHotelOrderBean
        tvSubTitle = findViewById(R.id.tv_title_sub_title)
        tvStatus = findViewById(R.id.tv_hotel_order_detail_status)
        tvTip = findViewById(R.id.tv_hotel_order_detail_tip)
        tvStatus2 = findViewById(R.id.tv_hotel_order_detail_refund_status)
        tvCopy = findViewById(R.id.tv_hotel_order_detail_copy)
        tvNavigation = findViewById(R.id.tv_hotel_order_detail_navigation)
        tvNeedPay = findViewById(R.id.tv_hotel_order_detail_needpay)
        tvRefundDetail = findViewById(R.id.tv_hotel_order_refund_detail)
        tvSubTitle.setOnClickListener(this)
        tvCopy.setOnClickListener(this)
        tvNavigation.setOnClickListener(this)
        tvNeedPay.setOnClickListener(this)
        tvRefundDetail.setOnClickListener(this)
        // Hidden by default; refreshStatus shows it again only for a refundable booking or an
        // unpaid, uncancelled order.
        tvSubTitle.visibility = View.GONE
        refreshStatus(mHotelOrderBean)

        // Refund detail is keyed by parentUserOrderId, so orders without one never reach
        // loadRefundDetailData.
        if (mHotelOrderBean != null && !StringUtil.isEmpty(mHotelOrderBean!!.parentUserOrderId)) {
            mViewModel!!.loadRefundDetail(mHotelOrderBean!!.parentUserOrderId!!)
        }
        registerReceiver()
    }
    /**
     * Views are only ever made visible here, never hidden, so calling this again with a changed
     * bean would leave earlier buttons and tips showing. Example: paid, not cancelled,
     * refundStatus "0", compareTwoDay true gives "预订成功", shows the tip and subtitle, and enables
     * refund.
     */
    fun refreshStatus(bean: HotelOrderBean?) {
        if (bean == null) {
            return;
        }

        var status = ""

        if (bean.isPay()) {
            if (bean.isCancel()) {
                // A paid but cancelled order gets an empty status and no other view changes.
                status = ""
            } else {
                // refundStatus is compared as a string; any value other than "0" or "1", including
                // null, falls through to the refund-completed branch.
                if (bean.refundStatus == "0") {
                    if (CompareTimeUtil.compareTwoDay(bean.comeDate)) {
                        tvTip.text = getString(R.string.hotel_order_yuding_success)
                        tvTip.visibility = View.VISIBLE
                        canApplyRefund = true
                        tvSubTitle.text = getString(R.string.apply_refund)
                        tvSubTitle.visibility = View.VISIBLE
                        tvStatus.setTextColor(resources.getColor(R.color.yellow_ff8422))
                        status = "预订成功"
                    } else {
                        tvStatus.setTextColor(resources.getColor(R.color.yellow_ff8422))
                        status = "已完成"
                    }
                } else if (bean.refundStatus == "1") {
                    status = "退款协商中"
                    tvStatus2.text = "退款协商中"
                    tvTip.text = getString(R.string.hotel_order_refund_tip)
                    tvTip.visibility= View.VISIBLE
                    tvRefundDetail.visibility = View.VISIBLE
                } else {
                    status = "退款完成"
                    tvStatus2.text = "退款完成"
                    tvRefundDetail.visibility = View.VISIBLE
                    tvStatus.setTextColor(resources.getColor(R.color.yellow_ff8422))
                }
            }
        } else {
            if (bean.isCancel()) {
                tvTip.text = getString(R.string.hotel_order_cancel_tip)
                tvTip.visibility = View.VISIBLE
                tvStatus.setTextColor(resources.getColor(R.color.gray_969699))
                status = "已取消"
            } else {
                // Unpaid and open: the pay button and subtitle appear, and since canApplyRefund
                // stays false the subtitle opens the cancel dialog.
                tvTip.text = getString(R.string.you_had_order_not_pay_please_doit)
                tvTip.visibility = View.VISIBLE
                tvNeedPay.visibility = View.VISIBLE
                tvSubTitle.visibility = View.VISIBLE
                tvStatus.setTextColor(resources.getColor(R.color.red_f04f41))
                status = "待支付"
            }
        }

        tvStatus.text = status
    }

    override fun onClick(v: View?) {
        // The same subtitle view means "apply refund" when canApplyRefund is set, otherwise
        // "cancel order".
        if (v == tvSubTitle) {
            if (canApplyRefund) {
                if (mHotelOrderBean != null) {
                    HotelApplyRefundActivity.start(mContext, mHotelOrderBean!!)
                }
            } else {
                // Cancelling is offered only for orders that are neither paid nor cancelled.
                if (mHotelOrderBean != null && !mHotelOrderBean!!.isPay() && !mHotelOrderBean!!.isCancel()) {
                    showCancelOrderDialog(mHotelOrderBean)
                }
            }
        } else if (v == tvCopy) {
            if (mHotelOrderBean == null) {
                return;
            }
            TxtUtil.copyString(this.mContext, mHotelOrderBean!!.hotelInfoAddress)
            ToastUtil.showToast(this.mContext, this.getString(R.string.had_copy))
        } else if (v == tvNavigation) {
            // A latitude of zero or below is treated as no location, so the tap is ignored.
            if (mHotelOrderBean != null && mHotelOrderBean!!.hotelInfoLat > 0) {
                val naviIntent = Intent(mContext, DisplayMarkerMapActivity::class.java)
                naviIntent.putExtra(
                    "Lat",
                    mHotelOrderBean!!.hotelInfoLat
                )
                naviIntent.putExtra(
                    "Lon",
                    mHotelOrderBean!!.hotelInfoLon)
                naviIntent.putExtra(
                    "ShortAddressName",
                    mHotelOrderBean!!.hotelInfoName
                )
                naviIntent.putExtra("Street", mHotelOrderBean!!.hotelInfoAddress)
                startActivity(naviIntent)
            }
        } else if (v == tvNeedPay) {
            if (mHotelOrderBean != null) {
                val intent = Intent(mContext, PayOrderActivity::class.java)
                // Payment is requested with fixed PayStyle and MerchantId values, and the order is
                // identified by parentUserOrderId.
                intent.putExtra("PayStyle", "16")
                intent.putExtra("MerchantId", "1")
                intent.putExtra("UserOrderId", mHotelOrderBean!!.parentUserOrderId)
                startActivity(intent)
                // This screen closes after launching payment, so it is not left behind showing the
                // unpaid state.
                finish()
            }
        } else if (v == tvRefundDetail) {
            if (mHotelOrderBean != null) {
                val intent = Intent(
                    mContext,
                    RefundDetailActivity::class.java
                )
                intent.putExtra(
                    "OrderParentId",
                    mHotelOrderBean!!.parentUserOrderId
                )
                // The refund screen gets the parent order id, a fixed RefundType, and the whole
                // bean under the same "HotelOrderBean" key.
                intent.putExtra("RefundType", "16")
                val b = Bundle()
                b.putSerializable(
                    "HotelOrderBean",
                    mHotelOrderBean
                )
                intent.putExtras(b)
                startActivity(intent)
            }
        }
    }

    /**
     * The dialog is created once and reused; the listener is replaced on every call so it captures
     * the bean passed this time.
     */
    fun showCancelOrderDialog(bean: HotelOrderBean?) {
        if (bean == null) {
            return;
        }

        if (cancelOrderDialog == null) {
            cancelOrderDialog = CancelOrderDialog(this)
        }
        cancelOrderDialog!!.setOnEditDialogListener(object :
            CancelOrderDialog.OnInputMarketDialogHandler {
            override fun onSureClick(dialog: CancelOrderDialog, reason: String) {
                // An empty reason only shows a toast and leaves the dialog open.
                if (StringUtil.isEmpty(reason)) {
                    ToastUtil.showToast(
                        this@HotelOrderDetailActivity.mContext,
                        getString(R.string.please_input_cancel_reason)
                    )

                } else {
                    dialog.dismiss()
                    // The cancel request needs the order's id; without it the dialog closes and
                    // nothing is sent.
                    if (bean.id != null && mViewModel != null) {
                        mViewModel?.cancelOrder(bean.id!!, reason)
                    }
                }
            }
        })
        // Showing a dialog on a finishing activity is skipped.
        if (!isFinishing) {
            cancelOrderDialog!!.show()
        }
    }

    override fun cancelOrderResult(resultBean: ResultBean) {
        if (resultBean.isSuccess(this)) {
            // Other screens registered for this action can refresh or close; this activity's own
            // receiver also gets it, but finish is called directly as well.
            sendBroadcast(Intent("com.brivadex.HotelOrderChange"))
            finish()
        }
    }

    override fun cancelRefundResult(resultBean: ResultBean?) {

    }

    override fun loadRefundHistory(strBean: RefundConsulHistoryStrBean?) {

    }

    var mRefundInfoBean: RefundInfoBean? = null
    /**
     * A failed result is ignored and leaves the views refreshStatus set up.
     */
    override fun loadRefundDetailData(strBean: RefundInfoStrBean) {
        if (strBean.isSuccess) {
            mRefundInfoBean = strBean.data
            refreshRefundDetailView()
        }
    }

    private fun refreshRefundDetailView() {
        if (mRefundInfoBean == null) {
            return;
        }
        // Refund status "5" overrides refreshStatus: it hides the subtitle action and shows the
        // refund-detail link; writing the literal first keeps a null status from throwing.
        if ("5".equals(mRefundInfoBean!!.status)) {
            tvSubTitle.visibility = View.GONE
            tvRefundDetail.visibility = View.VISIBLE
        }
    }

    private fun registerReceiver() {
        //创建IntentFilter对象
        val filter = IntentFilter()
        //为filter对象添加action
        filter.addAction("com.brivadex.HotelOrderChange")
        //注册广播接收者
        registerReceiver(mReceiver, filter)
    }

    /**
     * Finishes on any broadcast it receives, which through the filter is only the order-change
     * action.
     */
    inner class OrderBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model holds this screen as its views, so a recreated screen builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
        // Paired with the registration in initView.
        unregisterReceiver(mReceiver)

    }

    companion object {
        /**
         * Packs the bean under the "HotelOrderBean" key that initView reads back.
         */
        fun start(context: Context, bean: HotelOrderBean) {
            val intent = Intent(context, HotelOrderDetailActivity::class.java)
            val b = Bundle()
            b.putSerializable("HotelOrderBean", bean)
            intent.putExtras(b)
            context.startActivity(intent)
        }
    }
}
