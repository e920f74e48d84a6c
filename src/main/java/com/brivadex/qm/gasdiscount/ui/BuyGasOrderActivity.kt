/*
 * Confirms a fuel purchase at one station and turns it into a payment order. The station from the
 * launch intent is put into the view model, which refetches its details; observers then refresh
 * the bound layout and the fuel type label. The user picks a pump number in a popup, enters a
 * phone number and an amount, and after a 1.5 s pause in typing a discount quote is requested. The
 * quote, together with the user's Ping An bean balance, sets the shown total and the optional bean
 * deduction. Submitting sends the order through the view model, and its callback opens the payment
 * screen.
 */
package com.brivadex.qm.gasdiscount.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.amap.api.maps2d.model.LatLng
import com.jakewharton.rxbinding4.view.clicks
import com.jrmf360.normallib.base.utils.ToastUtil
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.DemoCache
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.bean.PayOrderStrBean
import com.brivadex.qm.booking.ui.PayOrderActivity
import com.brivadex.qm.booking.util.DisplayPingAnInfoUtil
import com.brivadex.qm.databinding.ActivityBuyGasOrderBinding
import com.brivadex.qm.explore.ui.DisplayMarkerMapActivity
import com.brivadex.qm.gasdiscount.bean.GasOrderBean
import com.brivadex.qm.gasdiscount.bean.GasStationInfoBean
import com.brivadex.qm.gasdiscount.bean.entitystr.GasOrderStrBean
import com.brivadex.qm.gasdiscount.bean.entitystr.GasStationInfosBean
import com.brivadex.qm.gasdiscount.impl.GasSubmitOrderImpl
import com.brivadex.qm.gasdiscount.impl.LoadGasOrderDiscountImpl
import com.brivadex.qm.gasdiscount.impl.LoadGasStationImpl
import com.brivadex.qm.gasdiscount.viewmodel.BuyGasOrderViewModel
import com.brivadex.qm.pingan.bean.CountSubBean
import com.brivadex.qm.pingan.view.LoadCountDataView
import com.brivadex.qm.preference.PreferenceInfo
import com.brivadex.qm.util.GetNavigationBarHeight
import com.brivadex.qm.util.Logs
import com.brivadex.qm.util.MapLonLatChangeUtil
import com.brivadex.qm.util.NumberUtil
import com.brivadex.qm.util.PhoneNumUtil
import com.brivadex.qm.window.GasOilSelWindow

import java.util.concurrent.TimeUnit

/**
 * 加油订单确认界面
 */
class BuyGasOrderActivity : BaseActivity(), View.OnClickListener, LoadGasOrderDiscountImpl, LoadCountDataView,
        GasSubmitOrderImpl, LoadGasStationImpl {

    lateinit var tvTypeValue: TextView    //  油品类型
    lateinit var tvOilValue: TextView      //  加油枪
    lateinit var layoutGasType: LinearLayout   //油品选择
    lateinit var layoutGasNo: LinearLayout //加油枪选择
    lateinit var chbDikou: CheckBox
    lateinit var layoutNavi: LinearLayout       //  导航
    lateinit var etvAmount: EditText
    lateinit var tvAmount: TextView      //  加油金额TV
    lateinit var etvPhone: EditText      //  手机号
    lateinit var imgClearAmount: ImageView
    lateinit var tvTotalPrice: TextView
    lateinit var tvDiscountPrice: TextView
    lateinit var imgClearPhone:ImageView
    lateinit var tvOrderSubmit: TextView
    lateinit var tvCountryPrice: TextView

    /**
     * Debounces amount input: afterTextChanged posts a what=1 message holding the amount, and this
     * handler runs only when no newer edit has removed it. It pairs that amount with the current
     * phone text when it runs. It uses the looper of the thread that builds the activity.
     */
    var mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {//必须重写的方法
            val amount = msg.obj.toString() //这是接受到到数据
            val phone = etvPhone.text.toString()
            //判断手机号，加油枪，金额是否存在
            startLoadDiscount(amount, phone)
        }
    }
    var gasOrderBinding: ActivityBuyGasOrderBinding? = null
    var mViewModel: BuyGasOrderViewModel? = null
    var mCurOilNo: String? = null
    var mGasStationInfoBean: GasStationInfoBean? = null
    var mGasOilSelWindow: GasOilSelWindow? = null
    var oldLayoutType:LinearLayout? = null

    override fun contentViewId(): Int {
        return R.layout.activity_buy_gas_order
    }

    /**
     * Inflates through DataBindingUtil so the binding exists before initView sets its variables.
     */
    override fun init(savedInstanceState: Bundle?) {
        gasOrderBinding = DataBindingUtil.setContentView(this, R.layout.activity_buy_gas_order)
    }

    override fun initView() {
        setTitleName(getString(R.string.confirm_order))

        mViewModel = ViewModelProvider(this, BuyGasOrderViewModel.BuyGasOrderViewModelFactory(this, this, this, this))
                .get(BuyGasOrderViewModel::class.java)

        if (intent.hasExtra("GasStationInfoBean")) {
            val mGasStationInfoBean = intent.getSerializableExtra("GasStationInfoBean") as GasStationInfoBean
            // Seeds the LiveData with the passed bean, so the screen shows it at once;
            // loadGasStation then refetches the details by id, and the result comes back through
            // loadGasStationDes.
            mViewModel!!.mGasStationInfoBean?.value = mGasStationInfoBean
            mViewModel!!.initData()
            mGasStationInfoBean?.id?.let { mViewModel?.loadGasStation(it) }
        }
        gasOrderBinding?.buyGasOrderViewModel = mViewModel

        layoutGasType = findViewById(R.id.layout_buy_gas_order_gastype)
        layoutGasNo = findViewById(R.id.layout_buy_gas_order_gasno)
        tvTypeValue = findViewById(R.id.tv_gas_order_gastype_value)
        tvOilValue = findViewById(R.id.tv_gas_order_gasoil_value)
        chbDikou = findViewById(R.id.chb_gas_order_pingan_dikou)
        layoutNavi = findViewById(R.id.layout_gas_station_navi)

        etvAmount = findViewById(R.id.etv_gas_order_amount)
        tvAmount = findViewById(R.id.tv_gas_order_amount)
        etvPhone = findViewById(R.id.etv_gas_order_phone)
        imgClearAmount = findViewById(R.id.img_gas_order_clear_amount)
        tvTotalPrice = findViewById(R.id.tv_buy_gas_order_total_price)
        tvDiscountPrice = findViewById(R.id.tv_buy_gas_order_discount_price)
        imgClearPhone = findViewById(R.id.img_buy_gas_order_clear_phone)
        tvOrderSubmit = findViewById(R.id.tv_buy_gas_order_submit)
        tvCountryPrice = findViewById(R.id.tv_buy_gas_order_price_old)

        layoutGasType.setOnClickListener(this)
        layoutGasNo.setOnClickListener(this)
        tvAmount.setOnClickListener(this)
        layoutNavi.setOnClickListener(this)
        imgClearAmount.setOnClickListener(this)
        imgClearPhone.setOnClickListener(this)

        // throttleFirst drops any further taps within 1000 ms of an accepted one, so a double tap
        // submits only once.
        tvOrderSubmit.clicks().throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { submitOrder() }

        mViewModel?.mGasStationInfoBean?.observe(this, Observer {
            mGasStationInfoBean = it
            gasOrderBinding?.gasStationInfoBean = mGasStationInfoBean
            refreshTypeView()
        })
        mViewModel?.mCurGasOilBean?.observe(this, Observer {
            refreshTypeView()
        })
        mViewModel?.mGasOrderBean?.observe(this, Observer {
            refreshDiscountView(it)
        })
        // The phone saved after the last successful order wins over the account phone; if both are
        // empty the field stays blank.
        val rechargePhone = PreferenceInfo.getGasRechargePhoneNumber()
        if (!StringUtil.isEmpty(rechargePhone)) {
            etvPhone.setText(rechargePhone)
        } else if (!StringUtil.isEmpty(DemoCache.getUserPhone())) {
            etvPhone.setText(DemoCache.getUserPhone())
        }
        initInfoView()
        setEditTextWatch()
        // The bean balance only sets MyPinganCount, which refreshDiscountView reads when the next
        // quote arrives.
        mViewModel?.loadMyPinganCount()
    }

    fun setEditTextWatch() {
        etvAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Rewrites the text while it changes; each setText runs this watcher again on the
            // corrected text. Example: "12.345" has its dot at 2 and 6-1-2=3 digits after it, so
            // it becomes "12.34"; "123456789" becomes "12345678"; "." becomes "0."; "05" becomes
            // "0".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                //判断小数点后只能输入两位
                if (s.toString().contains(".")) {
                    if (s != null && s.length - 1 - s.toString().indexOf(".") > 2) {
                        var s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3)
                        etvAmount.setText(s)
                        etvAmount.setSelection(s.length)
                    }
                } else if (s != null && s.length > 8) {
                    //整数部分最多8位
                    etvAmount.setText(s.subSequence(0, 8))
                    etvAmount.setSelection(etvAmount.text.length)
                }
                //以小数点开头时前面补0
                if (s.toString().trim().substring(0) == ".") {
                    etvAmount.setText("0$s")
                    etvAmount.setSelection(2)
                }
                //如果第一个数字为0，第二个不为点，就不允许输入
                if (s.toString().startsWith("0")
                        && s.toString().trim().length > 1) {
                    if (s.toString().substring(1, 2) != ".") {
                        if (s != null) {
                            etvAmount.setText(s.subSequence(0, 1))
                        }
                        etvAmount.setSelection(1)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Removing what=1 first is what makes the delay a debounce: typing "1", "12",
                // "120" in quick succession leaves only "120" to be quoted, 1500 ms after the last
                // key.
                mHandler.removeMessages(1)//有消息就干掉，没消息也不会报错
                val amount = s.toString()
                // An empty amount queues nothing, so clearing the field never triggers a quote.
                if (!StringUtil.isEmpty(amount)) {
                    //延迟加载折扣，判断手机号，加油枪，金额是否存在
                    val msg = Message()
                    msg.what = 1
                    msg.obj = amount
                    mHandler.sendMessageDelayed(msg, 1500)
                }

            }
        })
        etvPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            // When the phone is cleared, the amount editor is swapped for the read-only TextView
            // holding the same text; tapping that view only brings the editor back once a pump and
            // a valid phone are set.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || StringUtil.isEmpty(s.toString())) {
                    etvAmount.visibility = View.GONE
                    tvAmount.visibility = View.VISIBLE
                    tvAmount.text = etvAmount.text
                } else {
                    //判断手机号，加油枪，金额是否存在
                    checkForDiscount()
                }

            }
        })
        // Toggling only redraws prices from the last quote and the dikouAmount computed for it;
        // with no quote yet it does nothing.
        chbDikou.setOnCheckedChangeListener { _, isChecked ->
            val discountBean = mViewModel?.mGasOrderBean?.value ?: return@setOnCheckedChangeListener
            if (isChecked) {
                tvTotalPrice.text = getString(R.string.money_tag) + NumberUtil.removeDouble0(discountBean.orderPrice - dikouAmount)
                tvDiscountPrice.text = getString(R.string.preferential_price_tab) + NumberUtil.removeDouble0(dikouAmount)
            } else {
                tvTotalPrice.text = getString(R.string.money_tag) + NumberUtil.removeDouble0(discountBean.orderPrice)
                tvDiscountPrice.text = getString(R.string.preferential_price_tab) + NumberUtil.removeDouble0(0.0)
            }
        }
    }

    fun initInfoView() {
        // Shows zero beans and zero yuan off until a quote arrives and refreshDiscountView fills
        // in the real figures.
        chbDikou.text = getString(R.string.used_pinandou_can_youhui, "0", "0")
    }

    /**
     * 检测手机号和金额是否符合下单要求
     */
    private fun checkForDiscount() {
        // A quote is requested only when the phone passes isMobileNO, a pump is chosen and an
        // amount exists; otherwise nothing happens but the log line.
        val phoneNum = etvPhone.text
        if (PhoneNumUtil.isMobileNO(phoneNum.toString())) {
            if (!StringUtil.isEmpty(mCurOilNo)) {
                if (!StringUtil.isEmpty(etvAmount.text.toString())) {
                    startLoadDiscount(etvAmount.text.toString(), phoneNum.toString())
                }
            }

        }
        Logs.i("-----phoneNum=" + phoneNum + "------mCurOilNo=" + mCurOilNo + "---------------etvAmount=" + etvAmount.text.toString() + "-------" + PhoneNumUtil.isMobileNO(phoneNum.toString()))
    }

    /**
     * Shared by the delayed handler and checkForDiscount. An amount below 1, for example "0.5",
     * shows a toast and clears the field. Clearing fires afterTextChanged with empty text, which
     * drops any pending message.
     */
    fun startLoadDiscount(amount: String, phone: String) {
        if (StringUtil.isEmpty(amount) || amount.toDouble() < 1) {
            ToastUtil.showToast(mContext, getString(R.string.the_amount_more_than_1))
            etvAmount.text = Editable.Factory.getInstance().newEditable("")
            return
        }
        // Needs the station bean, a pump number and a phone; the station's source and third-party
        // id are asserted non-null when passed on.
        if (mGasStationInfoBean != null && !StringUtil.isEmpty(mCurOilNo)
                && !StringUtil.isEmpty(phone)) {
                mViewModel?.loadGasOrderDiscount(mGasStationInfoBean?.source!!,
                        mGasStationInfoBean?.thirdPartyGasStationId!!, mCurOilNo!!, amount, phone)
        }
    }

    private fun refreshTypeView() {
        val gasOilBean = mViewModel?.mCurGasOilBean?.value
        if (gasOilBean != null) {
            tvTypeValue.text = gasOilBean.code
        }
    }

    var MyPinganCount: Int = 0
    var mPayPingCount: Int = 0
    var dikouAmount: Double = 0.0
    /**
     * Caps the beans to spend at the quote's maxUsePingAnBeanNumber. With a balance of 500 and a
     * max of 300, 300 are used; with a balance of 100, all 100. The deduction amount for that
     * count comes from DisplayPingAnInfoUtil.
     */
    fun refreshDiscountView(orderBean: GasOrderBean?) {
        if (orderBean != null) {
            if (MyPinganCount > orderBean.maxUsePingAnBeanNumber) {
                mPayPingCount = orderBean.maxUsePingAnBeanNumber
            } else {
                mPayPingCount = MyPinganCount
            }
            dikouAmount = DisplayPingAnInfoUtil.dikouAmount(mPayPingCount)
            chbDikou.text = getString(R.string.used_pinandou_can_youhui, mPayPingCount, NumberUtil.removeDouble0(dikouAmount))

            // When the box is checked the deduction is taken off orderPrice and shown as the
            // discount; otherwise the full orderPrice is shown.
            if (chbDikou.isChecked) {
                tvTotalPrice.text = getString(R.string.money_tag) + NumberUtil.removeDouble0(orderBean.orderPrice - dikouAmount)
                tvDiscountPrice.text = getString(R.string.preferential_price_tab) + NumberUtil.removeDouble0(dikouAmount)
            } else {
                tvTotalPrice.text = getString(R.string.money_tag) + NumberUtil.removeDouble0(orderBean.orderPrice)
            }
        }
    }

    /**
     * Both the fuel type row and the pump row open the same selection popup, each seeded with the
     * current pump so it can be marked.
     */
    override fun onClick(v: View?) {
        if (v == layoutGasType) {
            hideInput()
            showGasOilSelWindow()
            mGasOilSelWindow?.updateSelOil(mCurOilNo)
        } else if (v == layoutGasNo) {
            hideKeyboard()
            showGasOilSelWindow()
            mGasOilSelWindow?.updateSelOil(mCurOilNo)
        } else if (v == layoutNavi) {
            mGasStationInfoBean?.let {
                // Station coordinates are converted with MapLonLatChangeUtil before the map screen
                // is opened with the station's name and address.
                val latLng: LatLng = MapLonLatChangeUtil.changeToGaoDeMap(
                        LatLng(it.lat, it.lon))
                DisplayMarkerMapActivity.start(mContext, latLng.latitude,
                        latLng.longitude, it.name, it.address)
            }
        } else if (v == tvAmount) {
            // Amount entry is locked until a pump is chosen and the phone is valid, the same
            // checks submitOrder makes.
            if (StringUtil.isEmpty(mCurOilNo)) {
                ToastUtil.showToast(mContext, getString(R.string.please_select_oil_gun_number))
                return
            }
            if (!PhoneNumUtil.isMobileNO(etvPhone.text.toString())) {
                ToastUtil.showToast(mContext, getString(R.string.please_input_sure_phone_number))
                return
            }
            etvAmount.visibility = View.VISIBLE
            tvAmount.visibility = View.GONE
            if (!StringUtil.isEmpty(tvAmount.text.toString())) {
                // Carries over any amount kept in the TextView while the editor was hidden, so the
                // typed value is not lost.
                etvAmount.text = Editable.Factory.getInstance().newEditable(tvAmount.text)
            }
            showInput(etvAmount)
        } else if (v == imgClearAmount) {
            etvAmount.text = Editable.Factory.getInstance().newEditable("")
            tvAmount.text = ""
        } else if (v == imgClearPhone) {
            etvPhone.text = Editable.Factory.getInstance().newEditable("")
        }
    }

    /**
     * The popup is created once and reused, but its gas types and listener are set again on every
     * open, so it always reflects the current station bean.
     */
    fun showGasOilSelWindow() {
        if (mGasOilSelWindow == null) {
            mGasOilSelWindow = GasOilSelWindow(this, mViewModel)
        }
        mGasOilSelWindow!!.buildGasTypes(mGasStationInfoBean)
        mGasOilSelWindow!!.setOnGasOilSelListener(object : GasOilSelWindow.OnGasOilSelHandler{
            // Confirming a pump stores it and tries for a quote at once, since phone and amount
            // may already be filled in.
            override fun onSureClick(curOilNo: String?) {
                mCurOilNo = curOilNo
                tvOilValue.text = mCurOilNo
                checkForDiscount()
            }

            override fun onOilNoClick() {
                // Clearing the pump blocks later quotes and submission until a new one is picked.
                mCurOilNo = null
                tvOilValue.text = getString(R.string.please_select_oil_gun_number)
            }

        })
        mGasOilSelWindow!!.showLocation(findViewById(R.id.coordinatorlayout_buy_gas_order),
                Gravity.BOTTOM, 0, GetNavigationBarHeight.getNavigationBarHeight(this))

    }

    /**
     * Checks run in order: pump, then phone format, then a non-empty amount, and each stops with
     * its own toast.
     */
    private fun submitOrder() {
        if (StringUtil.isEmpty(mCurOilNo)) {
            ToastUtil.showToast(mContext, getString(R.string.please_select_oil_gun_number))
            return
        }
        val phoneNum = etvPhone.text.toString()
        if (!PhoneNumUtil.isMobileNO(phoneNum)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_sure_phone_number))
            return
        }
        val rechargeNum = etvAmount.text.toString()
        if(StringUtil.isEmpty(rechargeNum)){
            ToastUtil.showToast(mContext, getString(R.string.please_input_gas_amount))
            return
        }
        // Beans are sent only when the deduction box is checked; the count is the capped value
        // from the last quote.
        val useCount = if (chbDikou.isChecked) mPayPingCount else 0

        // Needs the station name and the current fuel type code to be non-null at submit time.
        mViewModel?.submitOrder(phoneNum, useCount, rechargeNum,
                mCurOilNo!!, mGasStationInfoBean!!.name!!,
                mViewModel?.mCurGasOilBean?.value?.code!!)
    }

    /**
     * 显示加油站信息
     */
    override fun loadGasStationDes(strBean: GasStationInfosBean) {
        // If the bean already held a positive distance, it is copied onto the fetched data so the
        // refetch keeps it. Setting the LiveData then drives the observer from initView.
        if (strBean.isSuccess(this)) {
            val gasStationInfo = mViewModel!!.mGasStationInfoBean?.value
            gasStationInfo?.let {
                if (it.distance > 0) {
                    strBean.data?.distance = it.distance
                }
            }
            mViewModel?.mGasStationInfoBean!!.value = strBean.data
        }

    }

    /**
     * 获取折扣信息
     */
    override fun loadGasGorderDiscount(strBean: GasOrderStrBean) {
        // Setting the quote fires the observer that calls refreshDiscountView; a failed result
        // leaves the previous quote in place.
        if (strBean.isSuccess(this)) {
            mViewModel?.mGasOrderBean!!.value = strBean.data
        }
    }

    /**
     * 获取平安豆总数
     */
    override fun loadCountDataSuccess(countData: CountSubBean?) {
        // Assumes a non-null result; the balance is kept only for use when the next quote is
        // drawn.
        if (countData!!.isSuccess) {
            MyPinganCount = countData.data.point
        }
    }

    /**
     * 获取后台返回的订单，跳转支付页面
     */
    override fun submitOrderImpl(strBean: PayOrderStrBean) {
        // The pay style and merchant id are fixed extras for the payment screen. The phone is
        // saved so the next visit fills it in. This screen then finishes, so back from payment
        // does not come back here.
        if (strBean.isSuccess(this)) {
            val orderPayBean = strBean.data ?: return
            val intent = Intent(mContext, PayOrderActivity::class.java)
            intent.putExtra("PayStyle", "15")
            intent.putExtra("MerchantId", "1")
            if (!StringUtil.isEmpty(orderPayBean.title)) intent.putExtra("OrderInfoTitle", orderPayBean.title)
            val bundle = Bundle()
            bundle.putSerializable("OrderPayBean", orderPayBean)
            intent.putExtras(bundle)
            startActivity(intent)
            PreferenceInfo.saveGasRechargePhoneNumber(etvPhone.text.toString())
            finish()
        }
    }

    companion object {

        /**
         * Puts the station under the "GasStationInfoBean" key that initView checks; without it no
         * station data is loaded.
         */
        fun start(context: Context, gasStationInfo: GasStationInfoBean) {
            val starter = Intent(context, BuyGasOrderActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("GasStationInfoBean", gasStationInfo)
            starter.putExtras(bundle)
            context.startActivity(starter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model holds this screen as its views, so a recreated screen builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
    }
}
