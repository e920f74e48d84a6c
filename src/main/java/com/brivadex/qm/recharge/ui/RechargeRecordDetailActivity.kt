/*
 * Shows the details of a single recharge record that arrives as a serialized RechargeRecordBean
 * extra. start packs the bean under a key, and initView reads it back, binds the views, then fills
 * them in refreshView. A refund progress row and its divider are shown only for failed records
 * whose pay flag is "0". Tapping that row opens RefundDetailActivity for the record's parent
 * order.
 */
package com.brivadex.qm.recharge.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.ui.RefundDetailActivity
import com.brivadex.qm.recharge.bean.RechargeRecordBean
import com.brivadex.qm.util.NumberUtil

class RechargeRecordDetailActivity : BaseActivity() {

    companion object {
        /**
         * The extra key must match the one initView checks, or the screen opens with no record and
         * leaves every view as laid out.
         */
        fun start(context: Context, recordBean: RechargeRecordBean) {
            val intent = Intent(context, RechargeRecordDetailActivity::class.java);
            val bundle = Bundle()
            bundle.putSerializable("RechargeRecordBean", recordBean)
            intent.putExtras(bundle)
            context.startActivity(intent);
        }
    }

    //充值手机
    lateinit var tvPhone: TextView

    //充值面值
    lateinit var tvDes: TextView

    //充值状态
    lateinit var tvStatus: TextView

    //支付金额
    lateinit var tvAmount: TextView

    //占用平安次数
    lateinit var tvPinganCount: TextView

    //支付时间
    lateinit var tvTime: TextView

    //退款状态
    lateinit var tvFailStatus: TextView

    //退款进度
    lateinit var rlayoutSpeed: RelativeLayout

    /**
     * Stays null when the activity is launched without the extra, and refreshView and the row
     * click listener both return early in that case.
     */
    var mRechargeRecordBean: RechargeRecordBean? = null

    override fun contentViewId(): Int {
        return R.layout.activity_recharge_record_detail
    }

    override fun initView() {
        setTitleName(getString(R.string.recharge_detail))
        if (intent.hasExtra("RechargeRecordBean")) {
            mRechargeRecordBean =
                intent.getSerializableExtra("RechargeRecordBean") as RechargeRecordBean
        }
        findView()
        // findView must run first, because refreshView writes to the lateinit views it assigns.
        refreshView()
    }

    private fun refreshView() {
        if (mRechargeRecordBean == null) {
            return
        }
        tvPhone.text = mRechargeRecordBean!!.rechargePhone
        tvDes.text = mRechargeRecordBean!!.getRechargeAmount(this)
        tvStatus.text = mRechargeRecordBean!!.getRechargeStatus(this)
        // The pay amount is passed through NumberUtil.removeDouble0 and prefixed with the
        // money_tag string.
        tvAmount.text =
            getString(R.string.money_tag) + NumberUtil.removeDouble0(mRechargeRecordBean!!.payAmount)
        tvPinganCount.text = mRechargeRecordBean!!.usePingAnNumber.toString()
        // Pay time falls back to the latest pay time, and if both are empty tvTime keeps whatever
        // text the layout gives it.
        if (!StringUtil.isEmpty((mRechargeRecordBean!!.payDateTime))) {
            tvTime.text = mRechargeRecordBean!!.payDateTime
        } else if (!StringUtil.isEmpty(mRechargeRecordBean!!.latestPayDateTime)) {
            tvTime.text = mRechargeRecordBean!!.latestPayDateTime
        }
        // Both conditions are needed to show the refund row, and the early return skips the hiding
        // code below. For example, a failed record with pay flag "1" still has the row and line
        // hidden.
        if ("0"==mRechargeRecordBean!!.payFlag) {
            if (mRechargeRecordBean!!.isRechargeFail()) {
                tvFailStatus.text = mRechargeRecordBean!!.getRechargeStatus(this)
                rlayoutSpeed.visibility = View.VISIBLE
                val view: View = findViewById(R.id.view_recharge_record_detail_line)
                view.visibility = View.VISIBLE
                return
            }
        }

        // Every other case, including a pay flag of "0" on a record that did not fail, hides the
        // refund row and its divider.
        rlayoutSpeed.visibility = View.GONE
        val view: View = findViewById(R.id.view_recharge_record_detail_line)
        view.visibility = View.GONE
    }

    private fun findView() {
        tvPhone = findViewById(R.id.tv_recharge_record_detail_phone);
        tvDes = findViewById(R.id.tv_recharge_record_detail_des);
        tvStatus = findViewById(R.id.tv_recharge_record_detail_status);
        tvAmount = findViewById(R.id.tv_recharge_record_detail_amount);
        tvPinganCount = findViewById(R.id.tv_recharge_record_detail_count);
        tvTime = findViewById(R.id.tv_recharge_record_detail_paytime);
        tvFailStatus = findViewById(R.id.tv_recharge_record_detail_fail_status);
        rlayoutSpeed = findViewById(R.id.rlayout_recharge_record_detail_speed);
        // The listener checks the record for null and failure again at tap time, then opens the
        // refund detail screen with the parent order id and refund type "14".
        rlayoutSpeed.setOnClickListener(View.OnClickListener {
            if (mRechargeRecordBean == null) {
                return@OnClickListener
            }
            if (mRechargeRecordBean!!.isRechargeFail()) {
                val intent = Intent(mContext, RefundDetailActivity::class.java)
                intent.putExtra("OrderParentId", mRechargeRecordBean!!.parentUserOrderId)
                intent.putExtra("RefundType", "14")
                startActivity(intent)
            }
        })
    }
}
