/*
 * Runs the electricity top-up screen, whose results all come back through the view-interface
 * callbacks this activity implements. On start it restores the saved account and ID fields and
 * asks two view models for a point count, a tip HTML block and the product list. The product list
 * triggers an inventory lookup; its result fills the adapter's two lists and sends one area
 * request per non-empty list, and those area answers accumulate in chargeRegion. Choosing a
 * province switches the adapter between its lists, shows or collapses the ID field, and can chain
 * into a city step. Submit validates the fields and opens a confirmation window; the confirmed
 * bean is sent as an order, and a successful order opens the payment screen and closes this one.
 */
package com.brivadex.qm.recharge.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.bean.PayOrderStrBean
import com.brivadex.qm.booking.ui.PayOrderActivity
import com.brivadex.qm.pingan.bean.CountSubBean
import com.brivadex.qm.pingan.view.LoadCountDataView
import com.brivadex.qm.preference.PreferencesNoClear
import com.brivadex.qm.recharge.adapter.RechargeEleAdapter
import com.brivadex.qm.recharge.bean.EleRechargeAreaBean
import com.brivadex.qm.recharge.bean.RechargeTipInfoBean
import com.brivadex.qm.recharge.bean.RechargeVideoInfoBean
import com.brivadex.qm.recharge.bean.entity.RechargePhoneSubBean
import com.brivadex.qm.recharge.bean.entitystr.EleRechargeAreaInfoStrBean
import com.brivadex.qm.recharge.bean.entitystr.RechargeElectricityInventoryBean
import com.brivadex.qm.recharge.bean.entitystr.RechargeVideoInfoStrBean
import com.brivadex.qm.recharge.impl.OnRechargeVideoMemberClickHandler
import com.brivadex.qm.recharge.view.LoadEleRechargeAreaView
import com.brivadex.qm.recharge.view.LoadRechargeTipInfoView
import com.brivadex.qm.recharge.view.LoadRechargeVideoInfoView
import com.brivadex.qm.recharge.view.LoadSearchElectricityInventoryView
import com.brivadex.qm.recharge.view.SubmitEleRechargeOrderView
import com.brivadex.qm.recharge.viewmodel.EleRechargeConfirViewModel
import com.brivadex.qm.recharge.viewmodel.EleRechargeViewModel
import com.brivadex.qm.util.GetNavigationBarHeight
import com.brivadex.qm.util.HtmlImageGetter
import com.brivadex.qm.window.EleRechargeAreaWindow
import com.brivadex.qm.window.RechargeVideoConfirmWindow
import com.brivadex.qm.window.impl.OnRechargeVideoConHandler

import java.util.ArrayList

/**
 * @Description: 电费充值
 */
class EleRechargeActivity : BaseActivity(), OnClickListener, LoadRechargeVideoInfoView,
    LoadRechargeTipInfoView, LoadSearchElectricityInventoryView, LoadCountDataView,
    SubmitEleRechargeOrderView, LoadEleRechargeAreaView {
    /**
     * All lateinit views are assigned in findView, which initView runs before any request starts,
     * so the callbacks that write to these views depend on that order.
     */
    lateinit var powerGridView: ViewGroup
    lateinit var powerGridTextView: TextView
    lateinit var powerGridTextViewLineView: View

    lateinit var powerGridCityTextView: TextView
    lateinit var powerGridAccountEditText: EditText

    lateinit var powerGridIDCradNumView: ViewGroup
    lateinit var powerGridIDCradNumEditText: EditText
    lateinit var powerGridIDCradNumLineView: View


    lateinit var recyclerCountriesView: RecyclerView
    lateinit var tvRecord: TextView
    lateinit var tvTip: TextView
    lateinit var submitTextView: TextView
    /**
     * Both view models are created in initView with this activity passed as their callbacks; later
     * code dereferences them with !!, so they must not be used before initView.
     */
    var mViewModel: EleRechargeViewModel? = null
    var placeOrderViewModel: EleRechargeConfirViewModel? = null
    /**
     * Built when the activity is constructed, the adapter holds countriesList, southList, the
     * south flag and the remembered index in each list; these decide which products are shown and
     * whether the ID field is required.
     */
    var mAdapter: RechargeEleAdapter = RechargeEleAdapter(this)
    var videoConfirmWindow: RechargeVideoConfirmWindow? = null
    /**
     * The product that submit will order. It can come from the intent extra, a grid tap or a
     * province choice; while it is null, submit only logs.
     */
    var mRechargeVideoInfoBean: RechargeVideoInfoBean? = null
    /**
     * Appended to by every area response and cleared only when an inventory result arrives, so
     * after both area requests it can hold regions from both lists.
     */
    var chargeRegion: ArrayList<EleRechargeAreaBean> = ArrayList()
    /**
     * Stays 0 until the count callback stores a value, and is passed to the confirmation window
     * each time it opens.
     */
    var mPersonPinAnCount: Int = 0
    /**
     * Read from PreferencesNoClear in initView and written back only after a confirmed submit, so
     * the fields are prefilled on the next visit.
     */
    var accountStr: String? = null
    var idCardStr: String? = null
    /**
     * Created on first use and then reused; its select listener is replaced every time showWindow
     * runs.
     */
    var selAreaWindow: EleRechargeAreaWindow? = null

    //存储选择的城市
    var mCurEleRechargeAreaBean: EleRechargeAreaBean? = null
    /**
     * The city inside the chosen region. It is reset to null whenever a new province is picked and
     * stays null for regions without chargeServer entries.
     */
    var mCurChargeServerBean: EleRechargeAreaBean.ChargeServerBean? = null
    var chooseCityWindow: EleRechargeAreaWindow? = null
    override fun initView() {
        setTitleName(getString(R.string.ele_recharge))
        // Read before findView so that findView can prefill the two inputs.
        accountStr = PreferencesNoClear.getStringValue("EleCaptureExpendsDoorNo")
        idCardStr = PreferencesNoClear.getStringValue("EleCaptureExpendsIDCardNo")
        mViewModel = ViewModelProvider(
            this,
            EleRechargeViewModel.EleRechargeViewModelFactory(
                this, this, this
            )
        )[EleRechargeViewModel::class.java]

        placeOrderViewModel = ViewModelProvider(
            this,
            EleRechargeConfirViewModel.EleRechargeConfirViewModelFactory(
                this,
                this,
                this,
                this
            )
        )[EleRechargeConfirViewModel::class.java]

        // The extra is optional; when present, a product is preselected before the user taps the
        // grid or picks a province.
        if (intent.hasExtra("RechargeVideoInfoBean")) {
            mRechargeVideoInfoBean =
                intent.getSerializableExtra("RechargeVideoInfoBean") as RechargeVideoInfoBean
        }
        findView()
        // The three requests run independently, and each answer arrives through one of the
        // implemented view callbacks rather than as a return value.
        placeOrderViewModel!!.loadMyPingAnCount()
        mViewModel!!.loadRechargeTipInfo("TopUpCenterElectricity")
        mViewModel!!.loadAllEleRechargeInfo()
    }

    override fun contentViewId(): Int = R.layout.activity_ele_recharge

    private fun findView() {
        powerGridView = findViewById(R.id.powerGridView_ele_recharge)
        powerGridTextView = findViewById(R.id.powerGridTextView_ele_recharge)
        powerGridTextViewLineView = findViewById(R.id.powerGridTextViewLineView_ele_recharge)
        powerGridCityTextView = findViewById(R.id.powerGridCityTextView_ele_recharge)
        powerGridAccountEditText = findViewById(R.id.powerGridAccountEditText_ele_recharge)
        // Prefill happens only when a saved value exists; otherwise the layout's own text is kept.
        if (this.accountStr != null) {
            powerGridAccountEditText.setText(this.accountStr)
        }
        powerGridIDCradNumView = findViewById(R.id.powerGridIDCradNumView_ele_recharge)
        powerGridIDCradNumEditText = findViewById(R.id.powerGridIDCradNumEditText_ele_recharge)
        if (idCardStr != null) {
            powerGridIDCradNumEditText.setText(idCardStr)
        }
        powerGridIDCradNumLineView = findViewById(R.id.powerGridIDCradNumLineView_ele_recharge)
        recyclerCountriesView = findViewById(R.id.recyclerCountriesView_ele_recharge)
        tvRecord = findViewById(R.id.tv_recharge_ele_record)
        tvTip = findViewById(R.id.tv_ele_recharge_tip)
        submitTextView = findViewById(R.id.submitTextView_ele_recharge_tip)

        tvRecord.setOnClickListener(this)
        powerGridCityTextView.setOnClickListener(this)
        submitTextView.setOnClickListener(this)

        recyclerCountriesView.adapter = mAdapter
        // Products are laid out in a three-column grid.
        recyclerCountriesView.layoutManager = GridLayoutManager(this, 3)
        // A grid tap replaces only the product to order; it does not change the adapter's south
        // flag.
        mAdapter.setOnRechargeVideoMemberClickListener(object : OnRechargeVideoMemberClickHandler {
            override fun onItemClick(bean: RechargeVideoInfoBean) {
                mRechargeVideoInfoBean = bean
            }
        })
    }

    override fun onClick(v: View?) {
        // The clicked view is matched by equality against the view fields; any other view falls
        // into the empty branch.
        when (v) {
            tvRecord -> {
                VideoEleRecordActivity.start(mContext)
            }


            //点击选择城市
            powerGridCityTextView -> {
                Log.i("打印", "onClick: 点击选择城市")
                // Type 1 loads the province list into the area window before showing it.
                showWindow(1)
            }
            //提交订单
            submitTextView -> {
                Log.i("打印", "onClick: 提交订单")
                // powerGridTextView is filled only by a province choice, so this check also blocks
                // submitting before any region is picked.
                if (powerGridTextView.text.isEmpty()) {
                    ToastHelper.showToast(this.mContext, "请选择城市")
                    return
                }

                if (powerGridAccountEditText.text.isEmpty()) {
                    ToastHelper.showToast(
                        this.mContext, getString(R.string.please_input_payment_account_no)
                    )
                    return
                }

                //验证身份证号码
                if (mAdapter.isSouth) {
                    if (powerGridIDCradNumEditText.text.isEmpty()) {
                        ToastHelper.showToast(this.mContext, "请输入身份证后六位")
                        return
                    }
                }

                // An in-stock product opens the confirmation window; an out-of-stock product shows
                // a toast.
                if (mRechargeVideoInfoBean != null) {
                    if (mRechargeVideoInfoBean!!.isInventory) {
                        showConfirmWind(mRechargeVideoInfoBean!!, powerGridAccountEditText.text.toString())
                        Log.i("打印", "onClick: 提交订单弹框")
                    } else {
                        ToastHelper.showToast(this.mContext, "暂无库存，备货中")
                    }
                } else {
                    Log.i("打印", "onClick: mRechargeVideoInfoBean为空")
                }
            }
            else -> {}
        }
    }

    /**
     * The window is reused but receives fresh data on every call, and its listener is replaced so
     * that the closure captures the current rechargeNo.
     */
    private fun showConfirmWind(bean: RechargeVideoInfoBean, rechargeNo: String) {
        if (videoConfirmWindow == null) {
            videoConfirmWindow = RechargeVideoConfirmWindow(this)
        }
        // This is the same business code that submitRechargeOrderResult later sends as PayStyle.
        videoConfirmWindow!!.setOrderBusinessType("20")
        videoConfirmWindow!!.setPersonPinAnCount(mPersonPinAnCount)
        videoConfirmWindow!!.setData(bean)
        videoConfirmWindow!!.setAccountNumber(rechargeNo)
        // Region and city names are passed only after a province was chosen; the city name can
        // still be null when that region has no city step.
        if (mCurEleRechargeAreaBean != null) {
            val localRegionValue = mCurEleRechargeAreaBean!!.name
            val localValue: String? = mCurChargeServerBean?.name
            videoConfirmWindow!!.setChargeGame(localRegionValue, localValue)
        }

        videoConfirmWindow!!.setOnRechargeVideoConClickListener(object : OnRechargeVideoConHandler {
            override fun onSubmitClick(bean: RechargePhoneSubBean?) {
                if (bean != null) {
                    // The account number is stored only once the window returns a non-null bean,
                    // so a cancelled confirmation leaves the saved value unchanged.
                    PreferencesNoClear.saveStringValue(
                        "EleCaptureExpendsDoorNo", rechargeNo
                    )
                    if (mAdapter.isSouth) {
                        if (powerGridIDCradNumEditText.text.isNotEmpty()) {
                            PreferencesNoClear.saveStringValue(
                                "EleCaptureExpendsIDCardNo",
                                powerGridIDCradNumEditText.text.toString()
                            )
                        }
                    }

                    // Only the first goods entry of the first buy-info entry is touched; if
                    // buyInfoSet is null or empty, goodsSetBean stays null and the bean is
                    // submitted unchanged.
                    var goodsSetBean: RechargePhoneSubBean.GoodsSetBean? = null
                    if (bean.buyInfoSet != null && bean.buyInfoSet.isNullOrEmpty().not()) {
                        val buyInfoSetBean = bean.buyInfoSet!!.first()
                        if (buyInfoSetBean != null && buyInfoSetBean.goodsSet != null) {
                            goodsSetBean = buyInfoSetBean.goodsSet!!.first()
                        }
                    }

                    // In south mode contactQq carries the ID-field text; otherwise it is set to
                    // null.
                    goodsSetBean?.let {
                        if (mAdapter.isSouth) {
                            it.contactQq = powerGridIDCradNumEditText.text.toString()
                        } else {
                            it.contactQq = null
                        }
                    }
                    placeOrderViewModel?.submitRechargeOrder(bean)
                }
            }
        })
        // The popup is skipped while the activity is finishing, because it would otherwise attach
        // to a window that is going away.
        if (!isFinishing) {
            videoConfirmWindow!!.showLocation(
                findViewById(R.id.constraintlayout_ele_recharge), Gravity.BOTTOM, 0,
                GetNavigationBarHeight.getNavigationBarHeight(this)
            )
        }

    }

    /**
     * The adapter is updated with the product list first, then every non-null product id is
     * collected for the inventory query. For example, three products where one has a null id
     * produce a two-element list.
     */
    override fun loadVideoInfoView(strBean: RechargeVideoInfoStrBean) {
        if (strBean.isSuccess(this)) {
            mAdapter.update(strBean.data)

            if (strBean.data != null) {
                val list = ArrayList<String>()
                for (bean in strBean.data!!) {
                    bean.id?.let {
                        list.add(it)
                    }
                }
                // The inventory answer arrives in loadElectricityInventoryView.
                mViewModel!!.electricityInventory(list)
            }
        }
    }

    /**
     * After the adapter takes the inventory data, chargeRegion is cleared and one area request is
     * sent for each non-empty list, using the id of that list's first item, countriesList first
     * and southList second; both answers append to chargeRegion.
     */
    override fun loadElectricityInventoryView(strBean: RechargeElectricityInventoryBean) {
        if (strBean.isSuccess(this)) {
            mAdapter.update(strBean.data)
            chargeRegion.clear()
            if (mAdapter.countriesList.size > 0) {
                val guangData = mAdapter.countriesList.first()
                placeOrderViewModel!!.loadEleRechargeArea(guangData!!.id!!)
            }
            if (mAdapter.southList.size > 0) {
                val southData = mAdapter.southList.first()
                placeOrderViewModel!!.loadEleRechargeArea(southData!!.id!!)
            }
        }
    }

    override fun loadRechargeTipInfo(strBean: RechargeTipInfoBean, status: String) {
        if (strBean.isSuccess(this)) {
            dispalyInotrPic(strBean.data)
        }
    }

    /**
     * The tip HTML is rendered with images loaded through HtmlImageGetter, and an empty or null
     * string leaves tvTip unchanged. The flagged overload needs API 24; older devices use the
     * legacy one.
     */
    private fun dispalyInotrPic(con: String?) {
        if (!StringUtil.isEmpty(con)) {
            val imgGetter = HtmlImageGetter(mContext, tvTip)
            val html = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(con, Html.FROM_HTML_MODE_COMPACT, imgGetter, null)
            } else {
                Html.fromHtml(con, imgGetter, null)
            }

            tvTip.text = html
            tvTip.visibility = View.VISIBLE
        }
    }

    /**
     * The stored count is read when a confirmation window opens, so a window that is already
     * showing keeps the value it was given.
     */
    override fun loadCountDataSuccess(countData: CountSubBean?) {
        if (countData!!.isSuccess()) {
            val bean = countData.data
            mPersonPinAnCount = bean.point
        }
    }

    /**
     * Each region is appended without a duplicate check, so a region present in both area answers
     * appears twice in the province list.
     */
    override fun loadEleRechargeAreaView(strBean: EleRechargeAreaInfoStrBean) {
        if (strBean.isSuccess(this) && strBean.data != null) {
            if (strBean.data?.chargeRegion != null) {
                for (bean in strBean.data!!.chargeRegion!!) {
                    chargeRegion.add(bean)
                    Log.i("打印", bean.name)
                }
            }
        }
    }

    /**
     * On success with data, the payment screen opens with the order bean, and finish removes this
     * screen from the back stack.
     */
    override fun submitRechargeOrderResult(strBean: PayOrderStrBean) {
        if (strBean.isSuccess(this)) {
            strBean.data?.let { payOrderResult ->
                val intent = Intent(mContext, PayOrderActivity::class.java)
                intent.putExtra(
                    "PayStyle",
                    "20"
                ) //充值类型：20 电费充值
                intent.putExtra("MerchantId", "1")

                // The title extra is added only when it is non-empty.
                if (!StringUtil.isEmpty(payOrderResult.title)) {
                    intent.putExtra("OrderInfoTitle", payOrderResult.title)
                }

                val bundle = Bundle()
                // 付款信息
                bundle.putSerializable("OrderPayBean", payOrderResult)
                intent.putExtras(bundle)

                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * The city list is the current region's chargeServer, or null if no province was chosen.
     * Picking a city stores it and writes its name over the province name in
     * powerGridCityTextView.
     */
    fun showChooseWindow() {
        if (chooseCityWindow == null) {
            chooseCityWindow = EleRechargeAreaWindow(this)
        }

        chooseCityWindow!!.setCityData(mCurEleRechargeAreaBean?.chargeServer)

        chooseCityWindow!!.setOnEleRechargeAreaSelectListener(object : EleRechargeAreaWindow.OnEleRechargeAreaSelectHandler {
            // This window reports only city choices, so province events are ignored.
            override fun onProvinceSel(bean: EleRechargeAreaBean?) {}
            override fun onCitySel(bean: EleRechargeAreaBean.ChargeServerBean?) {
                mCurChargeServerBean = bean
                if (bean != null) {
                    powerGridCityTextView.text = bean.name
                }
            }
        })

        if (!isFinishing) {
            chooseCityWindow!!.showLocation(
                findViewById(R.id.constraintlayout_ele_recharge), Gravity.BOTTOM, 0, GetNavigationBarHeight.getNavigationBarHeight(this)
            )
        }
    }

    /**
     * 显示选择省份/城市的弹窗
     */
    fun showWindow(type: Int) {
        // The keyboard is hidden first so that the bottom popup is not covered.
        hideKeyboard()
        if (selAreaWindow == null) {
            Log.i("打印", "showWindow: 创建弹窗")
            selAreaWindow = EleRechargeAreaWindow(this)
        }
        if (type == 1) {
            Log.i("打印", "showWindow: 接入省数据")
            // When chargeRegion is still empty, the window gets no new province data but is shown
            // anyway.
            if (chargeRegion.size > 0) {
                selAreaWindow!!.setProvinceData(chargeRegion)
            }else{
                Log.i("打印", "showWindow: 数据为空")
            }
        }
        if (type == 2) {
            Log.i("打印", "showWindow: 接入市数据")
            showChooseWindow()
        }

        selAreaWindow!!.setOnEleRechargeAreaSelectListener(object : EleRechargeAreaWindow.OnEleRechargeAreaSelectHandler {
            override fun onProvinceSel(bean: EleRechargeAreaBean?) {
                mCurEleRechargeAreaBean = bean
                mCurChargeServerBean = null
                if (bean != null) {
                    // Only these five province names select south mode, with the southList
                    // products and the ID field. Every other name selects countriesList and
                    // collapses the ID field.
                    if (bean.name == "广东" || bean.name == "广西" || bean.name == "海南" || bean.name == "云南" || bean.name == "贵州") {
                        powerGridTextView.text = "南方电网"
                        mAdapter.isSouth = true
                        mAdapter.update(mAdapter.southList)
                        // The product to order becomes the southList entry at the adapter's
                        // remembered itemSouth index, replacing any earlier grid tap.
                        mRechargeVideoInfoBean = mAdapter.southList[mAdapter.itemSouth]

                        //显示输入框
                        powerGridIDCradNumView.layoutParams.height = 294
                        powerGridIDCradNumLineView.layoutParams.height = 3
                    } else {
                        powerGridTextView.text = "国家电网"
                        mAdapter.isSouth = false
                        mAdapter.update(mAdapter.countriesList)
                        mRechargeVideoInfoBean = mAdapter.countriesList[mAdapter.itemCountries]
                        powerGridIDCradNumView.layoutParams.height = 0
                        powerGridIDCradNumLineView.layoutParams.height = 0
                    }
                    // The province name shows here until a city choice overwrites it.
                    powerGridCityTextView.text = bean.name
                    // Only a region with a non-empty chargeServer opens the city step; otherwise
                    // the city stays null.
                    if(bean.chargeServer != null &&  bean.chargeServer!!.size > 0){
                        showWindow(2)
                        Log.i("打印", "onProvinceSel: 已进入选择城市")
                    }else{
                        Log.i("打印", "onProvinceSel: 赋值城市model为空")
                        mCurChargeServerBean = null
                    }
                }
            }

            override fun onCitySel(bean: EleRechargeAreaBean.ChargeServerBean?) {}
        })
        if (!isFinishing) {
            selAreaWindow!!.showLocation(
                findViewById(R.id.constraintlayout_ele_recharge), Gravity.BOTTOM, 0, GetNavigationBarHeight.getNavigationBarHeight(this)
            )
        }
    }

    companion object {
        /**
         * No extras are passed, so a screen opened this way starts with no preselected product.
         */
        fun start(context: Context) {
            val intent = Intent(context, EleRechargeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model holds this screen as its views, so a recreated screen builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
    }
}
