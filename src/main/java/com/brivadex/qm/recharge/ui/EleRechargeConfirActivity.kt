/*
 * Collects an electricity payment account number and a province, plus a city when the province has
 * any, then confirms the order in a bottom popup and submits it. initView reads the saved account
 * number and the serializable extra, builds the view model with this activity as all four callback
 * views, binds the views, then starts three loads. Their results come back through
 * loadCountDataSuccess, loadEleRechargeAreaView and loadRechargeTipInfo, which fill the draw
 * count, the region list and the tip text. The province and city choices made in the area window
 * are the state that submit validation reads. A successful submit opens PayOrderActivity and
 * closes this screen.
 */
package com.brivadex.qm.recharge.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.bean.PayOrderStrBean
import com.brivadex.qm.booking.ui.PayOrderActivity
import com.brivadex.qm.pingan.bean.CountSubBean
import com.brivadex.qm.pingan.view.LoadCountDataView
import com.brivadex.qm.preference.PreferencesNoClear
import com.brivadex.qm.recharge.bean.EleRechargeAreaBean
import com.brivadex.qm.recharge.bean.RechargeTipInfoBean
import com.brivadex.qm.recharge.bean.RechargeVideoInfoBean
import com.brivadex.qm.recharge.bean.entity.RechargePhoneSubBean
import com.brivadex.qm.recharge.bean.entitystr.EleRechargeAreaInfoStrBean
import com.brivadex.qm.recharge.view.LoadEleRechargeAreaView
import com.brivadex.qm.recharge.view.LoadRechargeTipInfoView
import com.brivadex.qm.recharge.view.SubmitEleRechargeOrderView
import com.brivadex.qm.recharge.viewmodel.EleRechargeConfirViewModel
import com.brivadex.qm.util.GetNavigationBarHeight
import com.brivadex.qm.util.HtmlImageGetter
import com.brivadex.qm.window.EleRechargeAreaWindow
import com.brivadex.qm.window.RechargeVideoConfirmWindow
import com.brivadex.qm.window.impl.OnRechargeVideoConHandler

/*
* 充能管家
*
* */
class EleRechargeConfirActivity: BaseActivity()
    , View.OnClickListener
    , LoadCountDataView
    , SubmitEleRechargeOrderView, LoadEleRechargeAreaView, LoadRechargeTipInfoView
{

    companion object {

        /**
         * The extra key "RechargeVideoInfoBean" must match the key initView checks, or the bean is
         * never read.
         */
        fun start( context: Context,bean: RechargeVideoInfoBean) {

            val intent = Intent(context,EleRechargeConfirActivity::class.java )
            val bundle = Bundle()
            bundle.putSerializable("RechargeVideoInfoBean",bean)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }



    lateinit var etvNo:EditText  // 缴费户号
    lateinit var layoutProvince:LinearLayout  // 省、直辖市
    lateinit var layoutCity:LinearLayout // 地级市
    lateinit var tvProvince:TextView // 省、直辖市
    lateinit var tvCity:TextView // 地级市
    lateinit var tvSubmit:TextView // 立即充值
    lateinit var lineCity: View
    lateinit var tvTip:TextView


    // Set from the intent extra in initView. findView reads it for the input hint, and it is
    // handed to the confirm window on submit.
    var mRechargeVideoInfoBean:RechargeVideoInfoBean? = null // 充值实体

    var mViewModel: EleRechargeConfirViewModel?=null

    //抽奖次数
    var mPersonPinAnCount:Int = 0  // 登录人  平安计划抽奖次数

    // Null until a successful area load. While it is null or empty, tapping the province row does
    // nothing.
    var chargeRegion: ArrayList<EleRechargeAreaBean>? = null

    var mCurEleRechargeAreaBean:EleRechargeAreaBean? = null  // 当前选择的地区

    // Null before any city is picked and again after every province change. Submit requires it
    // only while the city row is visible.
    var mCurChargeServerBean:EleRechargeAreaBean.ChargeServerBean? = null // 当前选择的地级市

    // Created on first use and reused. Its submit listener is replaced each time it opens.
    var videoConfirmWindow: RechargeVideoConfirmWindow? = null

    // The account number last saved on submit. It prefills the input field.
    var accountStr:String? = null

    var selAreaWindow: EleRechargeAreaWindow? = null  // 地区


    override fun contentViewId(): Int {
        return R.layout.activity_ele_recharge_confir
    }

    override fun initView() {
        setTitleName(getString(R.string.ele_recharge))

        // The same key is written when an order is submitted, so the next visit starts with the
        // last used account number.
        accountStr = PreferencesNoClear.getStringValue("EleCaptureExpendsDoorNo")

        if (intent.hasExtra("RechargeVideoInfoBean")){
            mRechargeVideoInfoBean = intent.getSerializableExtra("RechargeVideoInfoBean")  as RechargeVideoInfoBean
        }


        // 通过 Factory 将CountView 接口 传给 ViewModel  注意这里是 this 是 LoadCountDataView 的子类，多态
        mViewModel = ViewModelProvider(this,EleRechargeConfirViewModel.EleRechargeConfirViewModelFactory(this
            ,this,this,this)
        ).get(EleRechargeConfirViewModel::class.java)


        // Must run after the extra is read, because the hint dereferences the bean. It also sets
        // the lateinit views that the load callbacks write to.
        findView()


        mViewModel!!.loadMyPingAnCount() // 获取抽奖次数


        if (mRechargeVideoInfoBean!=null){

            // Regions load only for a bean with a non-empty id. Otherwise chargeRegion stays null
            // and the province row never opens.
            if (!StringUtil.isEmpty(mRechargeVideoInfoBean!!.id) ){

                setTitleName(mRechargeVideoInfoBean!!.categoryThree!!.name)
                mViewModel!!.loadEleRechargeArea(mRechargeVideoInfoBean!!.id!!)  // 加载 地区信息
            }

        }

        // The returned HTML is rendered into tvTip by dispalyInotrPic.
        mViewModel!!.loadRechargeTipInfo("TopUpCenterElectricity")




    }

    private fun findView(){

        etvNo = findViewById(R.id.etv_ele_recharge_confir_no)
        // Prefills only when a saved value exists.
        accountStr?.apply {
            etvNo.setText(this)

        }
        layoutProvince = findViewById(R.id.layout_ele_recharge_confir_province)
        layoutCity = findViewById(R.id.layout_ele_recharge_confir_city)
        tvProvince = findViewById(R.id.tv_ele_recharge_confir_province)
        tvCity = findViewById(R.id.tv_ele_recharge_confir_city)
        tvSubmit = findViewById(R.id.tv_ele_recharge_confir_submit)
        lineCity = findViewById(R.id.view_line_ele_recharge_3)
        tvTip = findViewById(R.id.tv_ele_recharge_confir_tip)


        layoutProvince.setOnClickListener(this)
        layoutCity.setOnClickListener(this)
        tvSubmit.setOnClickListener(this)
        etvNo.hint = "请输入您的缴费户号(${mRechargeVideoInfoBean!!.categoryThree!!.name})"





    }

    override fun onClick(v: View?) {

        if (v == layoutProvince){
            if (chargeRegion.isNullOrEmpty()) return
            showWindow(1)

        }else if (v == layoutCity){
            // The city row responds only after a province has been chosen.
            if (mCurEleRechargeAreaBean == null) return
            showWindow(2)
        }else if (v == tvSubmit){

            val etvNoStr = etvNo.text.toString()

            if (StringUtil.isEmpty(etvNoStr)){

                ToastHelper.showToast(mContext, getString(R.string.please_input_payment_account_no))
                return
            }

            if (mCurEleRechargeAreaBean == null){
                ToastHelper.showToast(mContext, getString(R.string.please_select_in_province))
                return
            }

            // A city is required only when the row is visible, which onProvinceSel allows only if
            // the province has chargeServer entries. For example, a province with an empty
            // chargeServer list hides the row, and submit goes on with a null city.
            if (mCurChargeServerBean == null && layoutCity.visibility == View.VISIBLE){
                ToastHelper.showToast(mContext, getString(R.string.please_select_in_city))
                return
            }


            // If no bean was passed, submit stops silently here.
            mRechargeVideoInfoBean?.apply {

                showConfirmWind(this,etvNoStr)
            }
        }
    }



    private fun showConfirmWind(bean: RechargeVideoInfoBean,rechargeNo:String) {
        if (videoConfirmWindow == null) {
            videoConfirmWindow = RechargeVideoConfirmWindow(this)
        }
        // The same "20" is later sent as PayStyle to the payment screen.
        videoConfirmWindow!!.setOrderBusinessType("20")
        videoConfirmWindow!!.setPersonPinAnCount(mPersonPinAnCount)
        videoConfirmWindow!!.setData(bean)
        videoConfirmWindow!!.setAccountNumber(rechargeNo)

        // The city name may be null when the chosen province has no cities.
        mCurEleRechargeAreaBean?.apply {

            val n1:String? = name
            val n2:String? = mCurChargeServerBean?.name

            videoConfirmWindow!!.setChargeGame(n1,n2)
        }

        // Captures this call's rechargeNo, so the number saved is the one that was validated.
        videoConfirmWindow!!.setOnRechargeVideoConClickListener(object : OnRechargeVideoConHandler {
            override fun onSubmitClick(bean: RechargePhoneSubBean?) {
                if (bean != null) {

                    // Saved only when the window returns a non-null bean, just before the order
                    // request goes out.
                    PreferencesNoClear.saveStringValue("EleCaptureExpendsDoorNo",rechargeNo)
                    mViewModel?.submitRechargeOrder(bean)
                }
            }
        })
        // Keeps the popup from being shown over an activity that is already finishing.
        if (!isFinishing) {
            videoConfirmWindow!!.showLocation(findViewById(R.id.constraintlayout_ele_recharge_confir), Gravity.BOTTOM, 0, GetNavigationBarHeight.getNavigationBarHeight(this))
        }
    }





    //显示 省，直辖市
    fun showWindow(type: Int) {
        // Hides the keyboard first so the popup is not covered by the input field's keyboard.
        hideKeyboard()

        if (selAreaWindow == null) {

            selAreaWindow = EleRechargeAreaWindow(this)
        }

        // Type 1 loads provinces and type 2 loads the current province's cities. Any other value
        // shows whatever data the reused window already holds.
        if (type == 1) {

            selAreaWindow!!.setProvinceData(chargeRegion)
        }

        if (type == 2 ) {
            selAreaWindow!!.setCityData(mCurEleRechargeAreaBean?.chargeServer)
        }

        // The listener is reset on every show. Both callbacks write the selection state that
        // onClick validates.
        selAreaWindow!!.setOnEleRechargeAreaSelectListener(object : EleRechargeAreaWindow.OnEleRechargeAreaSelectHandler{

            override fun onProvinceSel(bean: EleRechargeAreaBean?) {
                mCurEleRechargeAreaBean = bean
                // Clears the city so a city from the previous province cannot be submitted with
                // the new one.
                mCurChargeServerBean = null
                tvCity.text = ""

                mCurEleRechargeAreaBean?.apply {
                    tvProvince.text = name
                    if (this.chargeServer.isNullOrEmpty()){
                        layoutCity.visibility = View.GONE
                        lineCity.visibility = View.GONE
                    }else{
                        layoutCity.visibility = View.VISIBLE
                        lineCity.visibility = View.VISIBLE
                    }

                }?: run {
                    // With a null province, the city row is hidden and submit stops at the
                    // province check.
                    layoutCity.visibility = View.GONE
                    lineCity.visibility = View.GONE
                }

            }

            override fun onCitySel(bean: EleRechargeAreaBean.ChargeServerBean?) {
                mCurChargeServerBean = bean

                // A null city leaves tvCity showing its old text, even though the state is now
                // null.
                if (mCurChargeServerBean !=null){
                    tvCity.text = mCurChargeServerBean!!.name


                }

            }
        })

        if (!isFinishing){
            selAreaWindow!!.showLocation(findViewById(R.id.constraintlayout_ele_recharge_confir), Gravity.BOTTOM, 0, GetNavigationBarHeight.getNavigationBarHeight(this))
        }

    }



    /*
* 获取平安计划抽奖次数结果
* */
    override fun loadCountDataSuccess(countData: CountSubBean?) {
        // Only a successful response updates the count. Otherwise the earlier value, initially 0,
        // remains.
        if (countData!!.isSuccess) {
            mPersonPinAnCount = countData.data.point
        }
    }

    override fun loadEleRechargeAreaView(strBean: EleRechargeAreaInfoStrBean) {

            // A failed response leaves any earlier region list in place.
            if (strBean.isSuccess(this)) {
                chargeRegion = strBean.data?.chargeRegion
            }
    }

    override fun loadRechargeTipInfo(strBean: RechargeTipInfoBean, status: String) {

        if (strBean.isSuccess(this)) {
           dispalyInotrPic(strBean.data)
        }
    }

    // Empty content leaves the tip text unchanged. HtmlImageGetter supplies the drawables for img
    // tags.
    private fun dispalyInotrPic(con:String?) {

        if (!StringUtil.isEmpty(con)) {


            val getter = HtmlImageGetter(mContext,tvTip)

            // API 24 and above takes the mode-flag overload. Older versions use the overload
            // without flags.
            val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(con, Html.FROM_HTML_MODE_COMPACT, getter, null)
            } else{
                Html.fromHtml(con, getter, null)
            }

            tvTip.text = spanned

        }
    }

    /*
* 提交订单
* */
    override fun submitRechargeOrderResult(strBean: PayOrderStrBean) {
        // Runs only when the response succeeds and its data is non-null. The data bean is passed
        // as "OrderPayBean", and the title is added only when it is non-empty.
        if (strBean.isSuccess(this)) {

            strBean.data?.apply {
                val intent = Intent(mContext, PayOrderActivity::class.java)
                intent.putExtra("PayStyle", "20")
                intent.putExtra("MerchantId", "1")
                if (!StringUtil.isEmpty(title)) {
                    intent.putExtra("OrderInfoTitle", title)
                }
                val bundle = Bundle()
                bundle.putSerializable("OrderPayBean", this)
                intent.putExtras(bundle)
                startActivity(intent)
                // Finishing here means going back from the payment screen skips this form.
                finish()
            }





        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model holds this screen as its views, so a recreated screen builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
    }

}
