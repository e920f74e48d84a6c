/*
 * Shows the details of one video or electricity recharge payment record handed over in an Intent
 * extra. The companion start method packs the record as a Serializable under the key
 * "RechargeVideoRecordBean", and initView reads it back under that same key. initView then binds
 * the views in findView and fills them in refreshView, so findView must run first or the lateinit
 * fields would not yet be set. For a failed recharge with payment flag "0", an extra row appears
 * that opens RefundDetailActivity for the record's parent order.
 */
package com.brivadex.qm.recharge.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.ui.RefundDetailActivity
import com.brivadex.qm.recharge.bean.RechargeVideoRecordBean
import com.brivadex.qm.util.NumberUtil

/**
 * 会员中心>缴费记录列表详情
 */
class VideoEleRecordDetailActivity : BaseActivity() {

    /**
     * 界面UI相关
     */
    lateinit var tvDes: TextView
    lateinit var tvAccount: TextView
    lateinit var tvStatus: TextView
    lateinit var tvAmount: TextView
    lateinit var tvPinganCount: TextView
    lateinit var tvTime: TextView
    lateinit var imgTitleIcon: ImageView
    lateinit var tvFailStatus: TextView
    /**
     * Row shown only for failed recharges; tapping it opens the refund detail screen.
     */
    lateinit var rlayoutSpeed: RelativeLayout
    /**
     * 数据相关及其他
     */
    var mRechargeRecordBean: RechargeVideoRecordBean? = null

    override fun contentViewId(): Int = R.layout.activity_video_ele_record_detail

    override fun initView() {
        setTitleName(getString(R.string.recharge_detail))
        // If the extra is absent, the record stays null and refreshView leaves every view with its
        // layout defaults.
        if (intent.hasExtra("RechargeVideoRecordBean")){
            mRechargeRecordBean = intent.getSerializableExtra("RechargeVideoRecordBean") as RechargeVideoRecordBean
        }
        findView()
        refreshView()
    }

    private fun refreshView() {
        if (mRechargeRecordBean == null) {
            return
        }
        // Both branches build the same description text (item name, face price, currency word);
        // only the title icon differs between video and electricity.
        if (mRechargeRecordBean!!.isVideoRecharge(mContext)) {
            tvDes.text = (mRechargeRecordBean!!.rechargeItemName
                    + NumberUtil.removeDouble0(mRechargeRecordBean!!.facePrice)
                    + getString(R.string.yuan))
            imgTitleIcon.setImageResource(R.mipmap.nav_recharge_video_icon_big)
        } else {
            tvDes.text = (mRechargeRecordBean!!.rechargeItemName
                    + NumberUtil.removeDouble0(mRechargeRecordBean!!.facePrice)
                    + getString(R.string.yuan))
            imgTitleIcon.setImageResource(R.mipmap.nav_recharge_ele_icon_big)
        }
        tvAccount.text = mRechargeRecordBean!!.chargeAccount
        tvStatus.text = mRechargeRecordBean!!.getRechargeStatus(this)
        // The amount is prefixed with the money tag string, then the pay amount run through
        // NumberUtil.removeDouble0.
        tvAmount.text = getString(R.string.money_tag) + NumberUtil.removeDouble0(mRechargeRecordBean!!.payAmount)
        tvPinganCount.text = mRechargeRecordBean!!.usePingAnNumber.toString()
        // The actual pay time is preferred and latestPayDateTime is the fallback; if both are
        // empty, tvTime keeps its layout text.
        if (!StringUtil.isEmpty(mRechargeRecordBean!!.payDateTime)) {
            tvTime.text = mRechargeRecordBean!!.payDateTime
        } else if (!StringUtil.isEmpty(mRechargeRecordBean!!.latestPayDateTime)) {
            tvTime.text = mRechargeRecordBean!!.latestPayDateTime
        }
        // Both conditions must hold to show the failure row; the divider line is always toggled
        // together with the row so they never disagree.
        if (mRechargeRecordBean!!.payFlag ==  "0" && mRechargeRecordBean!!.isRechargeFail) {
            tvFailStatus.text = mRechargeRecordBean!!.getRechargeStatus(this)
            rlayoutSpeed.visibility = View.VISIBLE
            (findViewById<View>(R.id.view_recharge_record_detail_line))!!.visibility = View.VISIBLE
        } else {
            rlayoutSpeed.visibility = View.GONE
            (findViewById<View>(R.id.view_recharge_record_detail_line))!!.visibility = View.GONE
        }
    }

    private fun findView() {
        tvAccount = findViewById(R.id.tv_recharge_record_detail_ele_account)
        tvDes = findViewById(R.id.tv_recharge_record_detail_des)
        tvStatus = findViewById(R.id.tv_recharge_record_detail_status)
        tvAmount = findViewById(R.id.tv_recharge_record_detail_amount)
        tvPinganCount = findViewById(R.id.tv_recharge_record_detail_count)
        tvTime = findViewById(R.id.tv_recharge_record_detail_paytime)
        tvFailStatus = findViewById(R.id.tv_recharge_record_detail_fail_status)
        rlayoutSpeed = findViewById(R.id.rlayout_recharge_record_detail_speed)
        imgTitleIcon = findViewById(R.id.img_recharge_record_detail_icon)

        // The handler rechecks for a null record and for failure, but not payFlag, because the
        // row's visibility already depends on it.
        rlayoutSpeed.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mRechargeRecordBean != null) {
                    if (mRechargeRecordBean!!.isRechargeFail) {
                        val intent = Intent(mContext, RefundDetailActivity::class.java)
                        // The refund screen looks up the parent order id, not this record's own
                        // id.
                        intent.putExtra("OrderParentId", mRechargeRecordBean!!.parentUserOrderId)
                        intent.putExtra("RefundType", "14")
                        startActivity(intent)

                    }
                }
            }
        })
    }

    companion object {

        /**
         * The key here must match the one initView reads, or the detail screen opens empty.
         */
        fun start(context: Context, recordBean: RechargeVideoRecordBean) {
            val intent = Intent(context, VideoEleRecordDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("RechargeVideoRecordBean", recordBean)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
