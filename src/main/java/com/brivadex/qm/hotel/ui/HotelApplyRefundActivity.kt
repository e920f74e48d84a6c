/*
 * Lets the user request a refund for a hotel order, or resubmit a refund that already exists.
 * Callers launch it through the companion start functions, which pass the order bean and,
 * optionally, a refund id as intent extras that initView reads back. A tap on the apply button
 * picks the path: with a non-empty refund id the screen resubmits through refundOrderAgain,
 * otherwise it sends a first request through applyRefund. The view model reports back through the
 * ApplyRefundHotelImpl callbacks, which show a toast, broadcast an order-change action and close
 * the screen only when the result succeeds.
 */
package com.brivadex.qm.hotel.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.booking.util.RefundOrderBeanUtil
import com.brivadex.qm.hotel.bean.HotelOrderBean
import com.brivadex.qm.hotel.impl.ApplyRefundHotelImpl
import com.brivadex.qm.hotel.viewmodel.HotelApplyRefundViewModel
import com.brivadex.qm.util.NumberUtil

//酒店申请退款
class HotelApplyRefundActivity : BaseActivity(), View.OnClickListener, ApplyRefundHotelImpl {

    companion object {
        /**
         * Sends no RefundId extra and uses no request code, so this launch can only make a
         * first-time request and returns nothing to the caller.
         */
        fun start(context: Context, bean: HotelOrderBean) {
            val intent = Intent(context, HotelApplyRefundActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("HotelOrderBean", bean)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * A non-empty refundId switches the apply button to the resubmit path, and RESULT_OK comes
         * back under requestCode only when that resubmit succeeds.
         */
        fun start(context: Activity, bean: HotelOrderBean, refundId: String?, requestCode: Int) {
            val intent = Intent(context, HotelApplyRefundActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("HotelOrderBean", bean)
            intent.putExtras(bundle)
            // A null or empty id is left out, so hasExtra("RefundId") is false later and mRefundId
            // stays null.
            if (!StringUtil.isEmpty(refundId)) {
                intent.putExtra("RefundId", refundId)
            }
            context.startActivityForResult(intent, requestCode)
        }
    }

    var mViewModel: HotelApplyRefundViewModel? = null
    var mHotelOrderBean: HotelOrderBean? = null
    /**
     * When non-empty, onClick routes the apply tap to submitRefundAgain instead of submitRefund.
     */
    var mRefundId: String? = null

    lateinit var tvPayAmount: TextView
    lateinit var tvRefundAmount: TextView
    lateinit var radiuG: RadioGroup
    lateinit var layoutOther: LinearLayout
    lateinit var etvReason: EditText
    lateinit var tvCount: TextView
    lateinit var tvApply: TextView

    override fun contentViewId(): Int {
        return R.layout.activity_hotel_apply_refund
    }

    override fun initView() {
        setTitleName(getString(R.string.cancel_order_apply))
        // The factory is built with this activity, and its results come back through applyRefund
        // and applyRefundAgainResult.
        mViewModel = ViewModelProvider(
            this, HotelApplyRefundViewModel.HotelApplyRefundViewModelFactory(
                this
            )
        )[HotelApplyRefundViewModel::class.java]
        if (intent.hasExtra("HotelOrderBean")) {
            // If the extra is missing, mHotelOrderBean stays null, and refreshView and both submit
            // methods then return without doing anything.
            mHotelOrderBean = intent.getSerializableExtra("HotelOrderBean") as HotelOrderBean
        }
        if (intent.hasExtra("RefundId")) {
            mRefundId = intent.getStringExtra("RefundId")
        }

        tvPayAmount = findViewById(R.id.tv_hotel_apply_refund_payamount)
        tvRefundAmount = findViewById(R.id.tv_hotel_apply_refund_amount)
        radiuG = findViewById(R.id.radiog_hotel_apply_refund_reason)
        layoutOther = findViewById(R.id.layout_hotel_apply_refund_other)
        etvReason = findViewById(R.id.etv_hotel_apply_refund_other_reason)
        tvCount = findViewById(R.id.tv_hotel_apply_refund_reason_count)
        tvApply = findViewById(R.id.tv_hotel_apply_refund_apply)
        // This has to run after the findViewById calls above, because it writes to tvPayAmount and
        // tvRefundAmount.
        refreshView()
        tvApply.setOnClickListener(this)

        radiuG.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, i: Int) {
                // Only the sixth reason option shows the free-text box, and switching to any other
                // option hides it again.
                if (i == R.id.radiob_hotel_apply_refund_reason_6) {
                    layoutOther.visibility = View.VISIBLE
                } else {
                    layoutOther.visibility = View.GONE
                }

            }
        })

        etvReason.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Shows the typed length out of 100; for example, 12 typed characters display
                    // as "12/100".
                    tvCount.setText(s.length.toString() + "/100")
                } else {
                    tvCount.setText("0/100")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

    }

    private fun refreshView() {
        if (mHotelOrderBean == null) {
            return
        }
        val t1 = getString(R.string.money_tag)
        tvPayAmount.text = t1 + NumberUtil.removeDouble0(mHotelOrderBean!!.realPayPrice)
        val t2 = getString(R.string.money_tag)
        // Both labels show realPayPrice, so the refund shown always equals the full amount paid.
        tvRefundAmount.text = t2 + NumberUtil.removeDouble0(mHotelOrderBean!!.realPayPrice)
    }


    override fun onClick(v: View?) {
        if (v == tvApply) {
            if (!StringUtil.isEmpty(mRefundId)) {
                submitRefundAgain()
            } else {
                submitRefund()
            }
        }
    }

    private fun submitRefund() {
        if (mHotelOrderBean == null) {
            return
        }
        var reason: String
        // For the sixth option the typed text becomes the reason, and an empty entry stops with a
        // toast before any request goes out. For the other options the reason is the checked
        // button's label.
        if (radiuG.checkedRadioButtonId == R.id.radiob_hotel_apply_refund_reason_6) {
            reason = etvReason.text.toString()
            if (StringUtil.isEmpty(reason)) {
                ToastHelper.showToast(mContext, getString(R.string.please_input_refund_reason))
                return
            }
        } else {
            val radioButton =
                findViewById<RadioButton>(radiuG.checkedRadioButtonId)
            reason = radioButton.text.toString()
        }
        val orderId = mHotelOrderBean!!.id
        // If the order has no id, nothing is sent and the user sees no message.
        if (orderId != null){
            mViewModel!!.applyRefund(orderId, reason)
        }
    }

    private fun submitRefundAgain() {
        if (mHotelOrderBean == null) {
            return
        }
        // On resubmit, the reason is always the checked button's label, and the typed text travels
        // separately as remark, which stays empty for the preset options.
        val radioButton = findViewById<RadioButton>(radiuG.checkedRadioButtonId)
        val reason = radioButton.text.toString()
        var remark: String = ""
        if (radiuG.checkedRadioButtonId == R.id.radiob_hotel_apply_refund_reason_6) {
            remark = etvReason.text.toString()
            if (StringUtil.isEmpty(remark)) {
                ToastHelper.showToast(mContext, getString(R.string.please_input_refund_reason))
                return
            }
        }
        // Combines the refund id, parent order id, reason, remark and user order id into a single
        // request bean.
        mViewModel!!.refundOrderAgain(
            RefundOrderBeanUtil.buildApplyHotelRefundBean(
                mRefundId, mHotelOrderBean!!.parentUserOrderId, reason, remark,
                mHotelOrderBean!!.userOrderId
            )
        )
    }

    /**
     * On success this broadcasts the hotel order-change action so listeners can refresh, then
     * closes; on failure the screen stays open for another try.
     */
    override fun applyRefund(resultBean: ResultBean) {
        if (resultBean.isSuccess(this)) {
            ToastHelper.showToast(mContext, getString(R.string.apply_refund_success))
            sendBroadcast(Intent("com.brivadex.HotelOrderChange"))
            finish()
        }
    }

    /**
     * Unlike a first request, this broadcasts the user order-change action and sets RESULT_OK for
     * a caller that launched with a request code.
     */
    override fun applyRefundAgainResult(resultBean: ResultBean) {
        if (resultBean.isSuccess(this)) {
            ToastHelper.showToast(mContext, "再次申请退款成功，请等待商家确认")
            sendBroadcast(Intent("com.brivadex.UserOrderChange"))
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model holds this screen as its views, so a recreated screen builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
    }

}
