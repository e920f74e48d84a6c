/*
 * Shows a cancel form for one gas order, collects a reason, and asks the view model to cancel it,
 * returning RESULT_OK to the starting screen only when that succeeds. The order arrives as a
 * serialized GasOrderStatusBean under the key "GasOrderStatusBean", which start() packs and
 * initView() reads back. initView() then builds the view model, binds the views, fills the labels
 * and wires the listeners, in that order. Tapping the apply button runs subCacnelOrder(), which
 * calls cancelOrder() on the view model. The result comes back through cancelOrderResult(), which
 * this activity implements from CancelOrderImpl.
 */
package com.brivadex.qm.gasdiscount.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.jrmf360.normallib.base.utils.ToastUtil
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.gasdiscount.bean.GasOrderStatusBean
import com.brivadex.qm.gasdiscount.bean.entitystr.GasOrderInfoStrBean
import com.brivadex.qm.gasdiscount.impl.CancelOrderImpl
import com.brivadex.qm.gasdiscount.viewmodel.GasCancelOrderViewModel

/**
 * 取消订单
 */
class GasCancelOrderActivity : BaseActivity(), View.OnClickListener, CancelOrderImpl {

    lateinit var tvGasName: TextView

    lateinit var tvGasOil: TextView

    lateinit var tvAmount: TextView

    lateinit var rlayoutReason: RelativeLayout

    lateinit var tvApply: TextView

    var mViewModel: GasCancelOrderViewModel? = null

    lateinit var radioG: RadioGroup

    lateinit var etvReason: EditText

    lateinit var tvLength: TextView

    var mGasOrderStatusBean: GasOrderStatusBean? = null

    companion object {
        /**
         * Starts the screen for a result with request code 111, so the caller should match 111 in
         * onActivityResult to learn that the cancel succeeded.
         */
        fun start(context: Activity, gasOrderStatusBean: GasOrderStatusBean) {
            val intent = Intent(context, GasCancelOrderActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("GasOrderStatusBean", gasOrderStatusBean)
            intent.putExtras(bundle)
            context.startActivityForResult(intent, 111)
        }
    }

    override fun contentViewId(): Int {
        return R.layout.activity_cancel_order
    }

    override fun initView() {
        setTitleName(getString(R.string.cancel_order))
        if (intent.hasExtra("GasOrderStatusBean")) {
            // Casting to a nullable type lets a null extra leave mGasOrderStatusBean null, and
            // refreshView() and subCacnelOrder() then return early.
            mGasOrderStatusBean = intent.getSerializableExtra("GasOrderStatusBean") as GasOrderStatusBean?
        }
        // The factory receives this activity, which implements CancelOrderImpl.
        mViewModel = ViewModelProvider(this, GasCancelOrderViewModel.GasCancelOrderViewModelFactory(this)).get(
            GasCancelOrderViewModel::class.java
        )

        tvGasName = findViewById(R.id.tv_gas_cancel_order_station)
        tvGasOil = findViewById(R.id.tv_gas_cancel_order_oil)
        tvAmount = findViewById(R.id.tv_gas_cancel_order_amount)
        rlayoutReason = findViewById(R.id.rlayout_gas_cancel_order_reason)
        tvApply = findViewById(R.id.tv_gas_cancel_order_apply)
        radioG = findViewById(R.id.radiog_gas_cancel_order_reason)
        etvReason = findViewById(R.id.etv_gas_cancel_order_reason)
        tvLength = findViewById(R.id.tv_gas_cancel_order_length)
        tvApply.setOnClickListener(this)

        // Must run after the findViewById calls above, because reading an unassigned lateinit view
        // throws UninitializedPropertyAccessException.
        refreshView()
        initListenerView()
    }

    fun refreshView() {
        val orderStatusBean = mGasOrderStatusBean ?: return
        tvGasName.text = orderStatusBean.gasStationName
        // For example, oilCode 92 and oilVolume 30 display as "92# /30L".
        tvGasOil.text = "${orderStatusBean.oilCode}# /${orderStatusBean.oilVolume}L"
        tvAmount.text = getString(R.string.money_tag) + orderStatusBean.realPayPrice
    }

    fun initListenerView() {
        // Only the "other" option shows the free-text reason box, and any other choice hides it
        // again while leaving its text in place.
        radioG.setOnCheckedChangeListener { radioGroup, checkId ->
            if (checkId == R.id.radiob_gas_cancel_order_other) {
                rlayoutReason.visibility = View.VISIBLE
            } else {
                rlayoutReason.visibility = View.GONE
            }
        }

        etvReason.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s == null) {
                    tvLength.text = "0/100"
                } else {
                    // Shows the current length over 100, so 12 typed characters display as
                    // "12/100".
                    tvLength.text = "${s.length}/100"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun onClick(v: View?) {
        // The apply button is the only view registered with this listener.
        if (v == tvApply) {
            subCacnelOrder()
        }
    }

    fun subCacnelOrder() {
        // Without an order or its userOrderId, the tap does nothing and gives the user no message.
        val orderStatusBean = mGasOrderStatusBean ?: return
        if (StringUtil.isEmpty(orderStatusBean.userOrderId)) {
            return
        }

        // This fixed reason is sent for every choice except "other", including when nothing is
        // checked and checkedRadioButtonId returns -1.
        var reason = getString(R.string.wrong_thing)
        val checkId = radioG.checkedRadioButtonId
        if (checkId == R.id.radiob_gas_cancel_order_other) {
            reason = etvReason.text.toString()
            // Free text is required only for the "other" option, and an empty entry shows a toast
            // and sends no request.
            if (StringUtil.isEmpty(reason)) {
                ToastUtil.showToast(mContext, getString(R.string.please_input_refund_reason))
                return
            }
        }
        mViewModel?.cancelOrder(orderStatusBean.userOrderId!!, reason)
    }

    override fun cancelOrderResult(strBean: GasOrderInfoStrBean) {
        // On failure the screen stays open, so the user can try again.
        if (strBean.isSuccess(this)) {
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
