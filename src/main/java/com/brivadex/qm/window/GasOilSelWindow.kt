/*
 * Shows a popup where the user picks a fuel type and then an oil gun number at a gas station,
 * sharing the current choice through BuyGasOrderViewModel. Construction binds the views and
 * attaches a three-column grid adapter. buildGasTypes must then be called with station info to
 * build the row of type tabs and load the current type's guns. Tapping a tab underlines it, swaps
 * the grid to that type's guns and clears the gun choice. Confirming needs a selected gun; it
 * writes any newly tapped type into the view model, passes the gun to the handler and closes the
 * popup.
 */
package com.brivadex.qm.window

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jrmf360.normallib.base.utils.ToastUtil
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseWindow
import com.brivadex.qm.gasdiscount.adapter.GasOrderOilAdapter
import com.brivadex.qm.gasdiscount.bean.GasStationInfoBean
import com.brivadex.qm.gasdiscount.bean.GasStationOilBean
import com.brivadex.qm.gasdiscount.viewmodel.BuyGasOrderViewModel

class GasOilSelWindow(activity: Activity, mViewModel: BuyGasOrderViewModel?) :
    BaseWindow(activity, R.layout.part_gas_order_selgas), View.OnClickListener {

    var activity: Activity? = null
    lateinit var tvgasCancel: TextView
    lateinit var tvgasSure: TextView
    /**
     * Holds the tab whose underline is showing. It stays null until a tab matches the view model's
     * current type or the user taps one.
     */
    var oldLayoutType: LinearLayout? = null
    lateinit var layoutSelGasType: LinearLayout
    lateinit var recyclerView: RecyclerView
    lateinit var layoutMain: LinearLayout

    var oilAdapter: GasOrderOilAdapter? = null
    var handler: OnGasOilSelHandler? = null
    /**
     * Set only by tab taps. If the user confirms without changing type, this stays null and the
     * view model is left as it was.
     */
    var curGasStationOilBean: GasStationOilBean? = null

    var mViewModel: BuyGasOrderViewModel? = null

    /**
     * Both fields must be assigned before initView, because initData dereferences activity with
     * !!.
     */
    init {
        this.activity = activity
        this.mViewModel = mViewModel
        initView()
    }

    fun initView() {
        tvgasCancel = parent.findViewById(R.id.tv_gas_order_selgas_cancel)!!
        tvgasSure = parent.findViewById(R.id.tv_gas_order_selgas_sure)!!
        layoutSelGasType = parent.findViewById(R.id.layout_gas_order_selgas_type)!!
        recyclerView = parent.findViewById(R.id.recyclerview_gas_order_selgas)!!
        layoutMain = parent.findViewById(R.id.layout_gas_order_selgas)!!
        tvgasCancel.setOnClickListener(this)
        tvgasSure.setOnClickListener(this)
        // Tapping the outer layout closes the popup, the same as cancel.
        layoutMain.setOnClickListener(this)

        initData()
    }

    fun initData() {
        oilAdapter = GasOrderOilAdapter(activity!!)
        recyclerView.adapter = oilAdapter
        recyclerView.layoutManager = GridLayoutManager(activity, 3)
    }

    /**
     * Passes the oil number to the adapter to preselect it. Nothing happens if the adapter is
     * null.
     */
    fun updateSelOil(mCurOilNo: String?) {
        oilAdapter?.let {
            it.updateSelOil(mCurOilNo)
        }
    }

    fun getSelectItem() :String?{
        return oilAdapter?.curOil
    }

    fun buildGasTypes(mGasStationInfoBean: GasStationInfoBean?) {
        if (mGasStationInfoBean == null) return
        val gasStationOilList = mGasStationInfoBean.gasStationOilList
        var length = 0
        if (gasStationOilList != null) {
            length = gasStationOilList!!.size
        }
        // Clearing first means calling this again rebuilds the tabs instead of adding duplicates.
        layoutSelGasType.removeAllViews()
        curGasStationOilBean = null
        for (i in 0 until length) {
            val bean: GasStationOilBean? = gasStationOilList!![i]
            if (bean != null) {
                val layout = LayoutInflater.from(activity).inflate(R.layout.item_gas_order_gas_type, null)
                val tvgasName = layout.findViewById<TextView>(R.id.tv_gas_order_gastype_name)!!
                val linegas = layout.findViewById<View>(R.id.line_gas_order_gastype)!!
                tvgasName.text = bean.code
                // A tab is underlined only when its third-party id is non-empty and equals the
                // view model's current one. For example, with ids "A" and "B" and current "B",
                // only the second tab is underlined and remembered.
                if (!StringUtil.isEmpty(bean.thirdPartyGasStationOilId)) {
                    if (bean.thirdPartyGasStationOilId.equals(mViewModel?.mCurGasOilBean?.value?.thirdPartyGasStationOilId)) {
                        linegas.visibility = View.VISIBLE
                        oldLayoutType = layout as LinearLayout
                    } else {
                        linegas.visibility = View.GONE
                    }
                } else {
                    linegas.visibility = View.GONE
                }
                layout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Tapping the tab that is already underlined returns early, so the current
                        // gun choice is kept. Otherwise the previous tab's underline is hidden.
                        if (oldLayoutType != null && oldLayoutType != layout) {
                            val linegas1: View =
                                oldLayoutType!!.findViewById<View>(R.id.line_gas_order_gastype)!!
                            linegas1.visibility = View.GONE
                        } else if (oldLayoutType == layout) {
                            return
                        }
                        // Reads the bean again by the index captured from the loop.
                        val bean: GasStationOilBean? = gasStationOilList!![i]
                        if (bean != null) {
                            val tvgasName: TextView =
                                layout.findViewById<TextView>(R.id.tv_gas_order_gastype_name)!!
                            tvgasName.text = bean.code
                            val linegas: View =
                                layout.findViewById<View>(R.id.line_gas_order_gastype)!!
                            linegas.visibility = View.VISIBLE
                        }
                        curGasStationOilBean = bean

                        // The grid gets the tapped type's guns, and the selection is cleared so a
                        // gun from the previous type cannot be confirmed.
                        oilAdapter?.let {
                            it.update(curGasStationOilBean?.yjyOilGunList)
                        }
                        oilAdapter?.let {
                            it.updateSelOil(null)
                        }
                        oldLayoutType = layout as LinearLayout
                    }
                })
                layoutSelGasType.addView(layout)
            }
        }
        // Once the tabs are built, the grid shows the guns of the view model's current type.
        oilAdapter?.let {
            it.update(mViewModel?.mCurGasOilBean?.value?.yjyOilGunList)
        }

    }

    override fun onClick(v: View?) {
        when (v) {
            tvgasCancel, layoutMain ->                 //取消
                dismiss()
            tvgasSure -> {
                //完成
                if (StringUtil.isEmpty(oilAdapter?.curOil)) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.please_select_oil_gun_number))
                    return
                }
                // Only a type the user actually tapped is pushed to the view model.
                if (curGasStationOilBean != null) {
                    mViewModel?.mCurGasOilBean?.setValue(curGasStationOilBean)
                }
                handler?.onSureClick(oilAdapter?.curOil)
                dismiss()
            }
        }
    }

    /**
     * The argument is ignored, so data arrives only through buildGasTypes and updateSelOil.
     */
    override fun setData(`object`: Any?) {

    }

    fun setOnGasOilSelListener(handler: OnGasOilSelHandler?) {
        this.handler = handler
    }

    /**
     * onSureClick receives the selected gun number at the moment confirm is pressed.
     */
    interface OnGasOilSelHandler {
        fun onOilNoClick()
        fun onSureClick(curOilNo: String?)
    }

}
