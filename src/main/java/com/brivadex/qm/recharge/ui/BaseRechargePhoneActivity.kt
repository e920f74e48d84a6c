/*
 * Runs a phone-bill top-up screen whose layout a subclass supplies. It binds the views, asks
 * RechargeCenterViewModel for packages, tip texts, a points count and page config, and gets the
 * results back through the view-interface callbacks it implements. Tapping a package checks the
 * phone number and opens a bottom-sheet confirmation; submitting sends the order, and a successful
 * result saves the number and opens PayOrderActivity. Flash-sale rows are shown or hidden from the
 * package response and their date windows. Each visible row runs a countdown that restarts itself
 * when it finishes, is cancelled in onPause and is rebuilt in onResume.
 */
package com.brivadex.qm.recharge.ui

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding4.view.clicks
import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.DemoCache
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.bean.AppPageConfigBean
import com.brivadex.qm.booking.bean.PayOrderStrBean
import com.brivadex.qm.booking.model.entitystr.AppPageConfigStrBean
import com.brivadex.qm.booking.ui.PayOrderActivity
import com.brivadex.qm.booking.view.LoadAppPageConfigView
import com.brivadex.qm.databinding.ActivityRechargeCenterBinding
import com.brivadex.qm.pingan.bean.CountSubBean
import com.brivadex.qm.pingan.view.LoadCountDataView
import com.brivadex.qm.preference.PreferenceInfo
import com.brivadex.qm.recharge.adapter.RechargeSeckillSelAdapter
import com.brivadex.qm.recharge.adapter.RechargeSumSelAdapter
import com.brivadex.qm.recharge.bean.RechargeMealBean
import com.brivadex.qm.recharge.bean.RechargeMealInfoBean
import com.brivadex.qm.recharge.bean.RechargeTipInfoBean
import com.brivadex.qm.recharge.bean.entitystr.RechargeMealInfoStrBean
import com.brivadex.qm.recharge.impl.OnRechargeSumItemClickListener
import com.brivadex.qm.recharge.view.LoadRechargeMealView
import com.brivadex.qm.recharge.view.LoadRechargeTipInfoView
import com.brivadex.qm.recharge.view.SubmitRechargePhoneView
import com.brivadex.qm.recharge.viewmodel.RechargeCenterViewModel
import com.brivadex.qm.util.CompareTimeUtil
import com.brivadex.qm.util.HtmlImageGetter
import com.brivadex.qm.util.Logs
import com.brivadex.qm.util.NumberUtil
import com.brivadex.qm.util.PhoneNumUtil
import com.brivadex.qm.util.TimeUtils
import com.brivadex.qm.widget.RechargeCountDownTimer
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * 话费充值页面基类
 */
abstract class BaseRechargePhoneActivity : BaseActivity(), OnRechargeSumItemClickListener,
    LoadCountDataView, SubmitRechargePhoneView, LoadRechargeMealView, LoadRechargeTipInfoView,
    LoadAppPageConfigView {
    lateinit var recyclerViewFast: RecyclerView
    lateinit var recyclerViewSlow: RecyclerView
    /**
     * Built in findView with the Recharge_Type_Fast tag; setListener relies on it being non-null,
     * so findView must create it before calling setListener.
     */
    var fastAdapter: RechargeSumSelAdapter ?= null
    var slowAdapter: RechargeSumSelAdapter ?= null
    /**
     * The last successful package response, kept so onResume can restart the flash-sale countdowns
     * without a new request; null until the first load succeeds.
     */
    var mRechargeMealInfoBean: RechargeMealInfoBean ?= null
    var mBehavior: BottomSheetBehavior<*> ?= null
    var mViewModler: RechargeCenterViewModel ?= null
    /**
     * HTML tip text for fast top-up, filled by loadRechargeTipInfo; while it is still empty,
     * refreshConfirnInfo leaves the tip view's previous content in place.
     */
    var mFastRechargeTipDes: String = ""
    var mSlowRechargeTipDes: String = ""
    lateinit var nestedScrollView: NestedScrollView
    /**
     * Twice the title bar height, set once after the first layout pass; it stays 0 until then,
     * which keeps the title background transparent while scrolling.
     */
    var toolHeight = 0
    var appBarHeight = 0
    lateinit var layoutTitle: LinearLayout
    lateinit var layoutConfirn: LinearLayout
    lateinit var imgClose: ImageView
    lateinit var chbSelect: CheckBox
    /**
     * Read from preferences in findView, falling back to the user's bound phone; it is read again
     * at click time by the package and submit handlers.
     */
    var mPhoneNumber: String ?= ""
    lateinit var tvRechargeType: TextView
    lateinit var tvRechargeTip: TextView
    lateinit var tvSubmitOrder: TextView
    lateinit var tvRechargeTipInfo: TextView
    lateinit var recyclerViewScekillFast: RecyclerView
    lateinit var recyclerViewScekillSlow: RecyclerView
    var seckillFastAdapter: RechargeSeckillSelAdapter?= null
    var seckillSlowAdapter: RechargeSeckillSelAdapter?= null
    lateinit var layoutSeckillInfo: LinearLayout
    lateinit var rlayoutSeckillFa: RelativeLayout
    lateinit var rlayoutSeckillSl: RelativeLayout
    lateinit var tvDiscount: TextView
    /**
     * Only shown in initView when above zero; a tag from loadAppPageConfigView later overwrites
     * that text.
     */
    var mDiscount = 0F
    lateinit var tvPhoneConfir: TextView
    /**
     * The package the user tapped last; it is set before the phone number is checked, and both the
     * checkbox and the submit button do nothing while it is null.
     */
    var mPackageBean: RechargeMealBean ?= null
    lateinit var tvSeckillFast: TextView
    lateinit var tvSeckillSlow: TextView
    lateinit var tvSeckillFastTab: TextView
    lateinit var tvSeckillSlowTab: TextView
    /**
     * Countdown for the fast flash-sale row; null means no timer exists, and
     * refreshSeckillTimeInfo creates one only in that case.
     */
    var mFastCountDown: RechargeCountDownTimer?= null
    var mSlowCountDown: RechargeCountDownTimer?= null

    var rechargeCenterBinding: ActivityRechargeCenterBinding ?= null
    override fun contentViewId(): Int {
        // Delegates to the subclass so each concrete screen can supply its own layout id.
        return getContentViewIn()
    }

    abstract fun getContentViewIn(): Int
    override fun initView() {
        // Requires the subclass to have set rechargeCenterBinding before this runs; the !! throws
        // otherwise, and mViewModler should already be set so the binding gets a live model.
        rechargeCenterBinding!!.rechargeCenterViewModel = mViewModler
        findView()
        if(mDiscount > 0){
            tvDiscount.text = NumberUtil.removeDouble0(mDiscount) + getString(R.string.fracture)
        }
    }

    private fun findView() {
        recyclerViewFast = findViewById(R.id.recyclerview_recharge_fast)
        recyclerViewSlow = findViewById(R.id.recyclerview_recharge_slow)
        nestedScrollView = findViewById(R.id.nestedscrollview_recharge_center)
        layoutTitle = findViewById(R.id.layout_recharge_center_title)
        layoutConfirn = findViewById(R.id.layout_recharge_phone_confirn)
        imgClose = findViewById(R.id.img_recharge_phone_confirn_close)
        chbSelect = findViewById(R.id.chb_recharge_phone_confirn)
        tvRechargeType = findViewById(R.id.tv_recharge_phone_confirn_slow_tip)
        tvRechargeTip = findViewById(R.id.tv_recharge_phone_confirn_tip)
        tvSubmitOrder = findViewById(R.id.tv_recharge_phone_confirn_submit_order)
        tvRechargeTipInfo = findViewById(R.id.tv_recharge_phone_infor)
        recyclerViewScekillFast = findViewById(R.id.recyclerview_recharge_center_seckill_fast)
        recyclerViewScekillSlow = findViewById(R.id.recyclerview_recharge_center_seckill_slow)
        layoutSeckillInfo = findViewById(R.id.layout_part_recharge_center_seckill)
        rlayoutSeckillFa = findViewById(R.id.rlayout_recharge_center_seckill_fast)
        rlayoutSeckillSl = findViewById(R.id.rlayout_recharge_center_seckill_slow)
        tvDiscount = findViewById(R.id.tv_recharge_phone_bill_discount)
        tvPhoneConfir = findViewById(R.id.tv_recharge_phone_confirn_number)
        tvSeckillFast = findViewById(R.id.tv_recharge_center_seckill_fast)
        tvSeckillSlow = findViewById(R.id.tv_recharge_center_seckill_slow)
        tvSeckillFastTab = findViewById(R.id.tv_recharge_center_seckill_fast_tab)
        tvSeckillSlowTab = findViewById(R.id.tv_recharge_center_seckill_slow_tab)
        // The confirmation panel is driven only through this behavior: EXPANDED when a package is
        // tapped, COLLAPSED on close or submit.
        mBehavior = BottomSheetBehavior.from(layoutConfirn)

        // The type string given to each adapter comes back in rechargeSumClick, where
        // refreshConfirnInfo treats "0" and "2" as fast and everything else as slow.
        fastAdapter = RechargeSumSelAdapter(mContext, Recharge_Type_Fast)
        slowAdapter = RechargeSumSelAdapter(mContext, Recharge_Type_Slow)
        seckillFastAdapter = RechargeSeckillSelAdapter(mContext, Recharge_Type_Fast_Seckill)
        seckillSlowAdapter =RechargeSeckillSelAdapter(mContext, Recharge_Type_Slow_Seckill)
        recyclerViewFast.layoutManager = GridLayoutManager(this, 3)
        recyclerViewSlow.layoutManager = GridLayoutManager(this, 3)
        recyclerViewScekillFast.layoutManager = GridLayoutManager(this, 3)
        recyclerViewScekillSlow.layoutManager = GridLayoutManager(this, 3)
        recyclerViewFast.adapter = fastAdapter
        recyclerViewSlow.adapter = slowAdapter
        recyclerViewScekillFast.adapter = seckillFastAdapter
        recyclerViewScekillSlow.adapter = seckillSlowAdapter
        imgClose.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                mBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }

        })
        chbSelect.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            // isChecked is the new checked state; the view model recomputes the points discount for the
            // selected package, so toggling does nothing before a package is chosen.
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                if(mPackageBean != null){
                    mViewModler?.setPinganInfo(isChecked, mPackageBean!!)
                }
            }
        })
        // throttleFirst keeps the first tap and drops any further taps within one second, so a
        // double tap cannot submit two orders.
        tvSubmitOrder.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(object : Consumer<Unit>{
                override fun accept(unit: Unit) {
                    // The order is sent only with a non-empty number and a selected package;
                    // otherwise the tap is ignored and the panel stays open.
                    if(!StringUtil.isEmpty(mPhoneNumber) && mPackageBean != null){
                        //提交充值订单
                        mViewModler?.submitRecharge(mPhoneNumber!!, mPackageBean!!, chbSelect!!.isChecked)
                        mBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            })
        // Must come after the adapters are created above, because setListener dereferences them
        // with !!.
        setListener()
        mPhoneNumber = PreferenceInfo.getRechargePhoneNumber()
        if(StringUtil.isEmpty(mPhoneNumber)){
            //本地存储无充值记录, 用绑定的手机号码进行充值查询
            mPhoneNumber = DemoCache.getUserPhone()
        }
        if(!StringUtil.isEmpty(mPhoneNumber)){
            // Packages are requested only when a number is known; with neither a saved nor a bound
            // number the grids stay empty until the user picks a package and is prompted.
            mViewModler!!.loadRechargeMeal(mPhoneNumber!!)
            tvPhoneConfir.setText(mPhoneNumber!!)
        }
        mViewModler!!.loadMyPingAnCount()
        //获取文案信息
        mViewModler!!.loadRechargeTipInfo(RechargeTip_Slow)
        mViewModler!!.loadRechargeTipInfo(RechargeTip_Fast)
    }

    override fun onPause() {
        super.onPause()
        //倒计时结束
        onPauseCountDown()
    }

    /**
     * Cancels both timers and sets them to null, so the next refreshSeckillTimeInfo creates fresh
     * ones with a duration computed again. A timer finishing calls this too, which also stops the
     * other row's timer until the refresh that follows.
     */
    private fun onPauseCountDown() {
        if(mFastCountDown != null){
            mFastCountDown?.cancel()
            mFastCountDown = null
        }
        if(mSlowCountDown != null){
            mSlowCountDown?.cancel()
            mSlowCountDown = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Before the first successful load this passes null, and no timer starts.
        refreshSeckillTimeInfo(mRechargeMealInfoBean?.limitedList)
    }
    /**
     * 开启秒杀时间页面内容
     */
     fun refreshSeckillTimeInfo(limitedList: RechargeMealInfoBean?) {
        // Once checkSeckillDateOUt or the load has hidden the whole section, no timers start.
        if(layoutSeckillInfo.visibility == GONE){
            //秒杀专区不作显示
            return
        }
        if(limitedList?.fastList != null && !limitedList.fastList.isNullOrEmpty()){
            // A row hidden because its date window has passed gets no timer, even though its list
            // is not empty.
            if(rlayoutSeckillFa.visibility == VISIBLE){
                val mRechargePackageBean: RechargeMealBean = limitedList.fastList!!.get(0)
                val allTime : Long = getMillislnFutereTime(mRechargePackageBean, tvSeckillFastTab)
                if(mFastCountDown == null && allTime > 0){
                    // The duration comes from getMillislnFutereTime and the tick is 1000L; the
                    // timer writes into tvSeckillFast.
                    mFastCountDown = RechargeCountDownTimer(tvSeckillFast, allTime, 1000L)
                    mFastCountDown?.setOnRechargeCountDownTimeFinishListener(object : RechargeCountDownTimer.OnRechargeCountDownTimeFinishHandler{
                        override fun onFinish() {
                            onPauseCountDown()
                            //判断接口显示的数据时间是否超过时间，超过刷新页面排序
                            checkSeckillDateOUt(limitedList)
                            refreshSeckillTimeInfo(limitedList)
                        }
                    })
                }
                mFastCountDown?.start()
            }
        }
        if(limitedList?.slowList != null && !limitedList.slowList.isNullOrEmpty()){
            if(rlayoutSeckillSl.visibility == VISIBLE) {
                val mRechargePackageBean: RechargeMealBean = limitedList.slowList!!.get(0)
                val allTime: Long = getMillislnFutereTime(mRechargePackageBean, tvSeckillSlowTab)
                if (mSlowCountDown == null && allTime > 0) {
                    mSlowCountDown = RechargeCountDownTimer(tvSeckillSlow, allTime, 1000L)
                    mSlowCountDown?.setOnRechargeCountDownTimeFinishListener(object : RechargeCountDownTimer.OnRechargeCountDownTimeFinishHandler {
                        override fun onFinish() {
                            onPauseCountDown()
                            //判断接口显示的数据时间是否超过时间，超过刷新页面排序
                            checkSeckillDateOUt(limitedList)
                            refreshSeckillTimeInfo(limitedList)
                        }
                    })
                }
                mSlowCountDown?.start()
            }
        }
    }

    /**
     * Picks the countdown length and the tab label from the sign of three values returned by
     * CompareTimeUtil. If the end value is positive and the start value negative, the label is
     * end_of_time and the countdown is the end value. If both are positive, the label is
     * start_of_time and the countdown is the start value. If both are negative, it is
     * start_of_time and the sum of the absolute values of result0 and result1; for example,
     * result0 = -3600 and result1 = -36000 give 39600. Any other case, including zeros or missing
     * times, returns 0 and leaves the label unchanged.
     */
    private fun getMillislnFutereTime(
        mRechargePackageBean: RechargeMealBean?,
        tvTab: TextView
    ):Long {
        var millis = 0L
        if (mRechargePackageBean != null && !StringUtil.isEmpty(mRechargePackageBean.startTime) && !StringUtil.isEmpty(
                mRechargePackageBean.endTime
            )
        ) {
            // Each window time is a time of day only, so today's date is put in front of it to
            // make a full date-time string for the comparisons.
            val todayTime = TimeUtils.getToday()
            //秒杀开始时间
            val resultStart = CompareTimeUtil.getSecondTimeRemanToday(
                todayTime + " " + mRechargePackageBean.startTime
            )
            //秒杀结束时间
            val resultEnd = CompareTimeUtil.getSecondTimeRemanToday(
                todayTime + " " + mRechargePackageBean.endTime
            )
            //今天结束时间
            val result0 = CompareTimeUtil.getSecondTimeRemanToday(
                todayTime + " 23:59:59"
            )
            //明天开始时间
            val result1 = CompareTimeUtil.getSecondTimeRemanTow(
                todayTime + " " + mRechargePackageBean.startTime, todayTime + " 00:00:01"
            )

            if (resultEnd > 0 && resultStart < 0) {
                tvTab.setText(getString(R.string.end_of_time))
                millis = resultEnd
            } else if (resultEnd > 0 && resultStart > 0) {
                tvTab.setText(getString(R.string.start_of_time))
                millis = resultStart
            } else if (resultEnd < 0 && resultStart < 0) {
                tvTab.setText(getString(R.string.start_of_time))
                millis = Math.abs(result0) + Math.abs(result1)
            }
            // Logs all four values, so the branch that was taken can be traced.
            Logs.e("=resultStart=" + resultStart + "== =========resultEnd=" + resultEnd + "========result0=" + result0 + "========result1=" + result1 + "=========")
        }
        return millis
    }

    /**
     * 刷新充值确认页面-充值类型和充值方式
     */
     fun refreshConfirnInfo(rechargePackageBean: RechargeMealBean?, type: String) {
        if(rechargePackageBean == null){
            return
        }
        val rechargeType: String
        if(Recharge_Type_Fast != type && Recharge_Type_Fast_Seckill != type){
            rechargeType = getString(R.string.slow_recharge)
            tvRechargeType.visibility = VISIBLE
            tvRechargeTip.setText(getString(R.string.recharge_phone_bill_notify1_slow))
            dispalyInotrPic(mSlowRechargeTipDes)
        }else{
            rechargeType = getString(R.string.fast_recharge)
            tvRechargeType.visibility = GONE
            tvRechargeTip.setText(getString(R.string.recharge_phone_bill_notify1_fast))
            dispalyInotrPic(mFastRechargeTipDes)
        }
        val rechargeTypeAmount = rechargeType + rechargePackageBean.rechargeAmount.toString() + getString(R.string.yuan)
        // The !! throws if the view model or this field is null, so mViewModler must be set before
        // a package can be tapped.
        mViewModler?.mRechargeTypeAmount!!.set(rechargeTypeAmount)
        //设置折扣金额
       mViewModler?.setPinganInfo(chbSelect!!.isChecked, rechargePackageBean)
    }

    /**
     * Renders the stored HTML tip into tvRechargeTipInfo, with HtmlImageGetter given that view to
     * load embedded images. An empty string returns early and leaves the old text in place.
     */
    private fun dispalyInotrPic(con: String) {
        if (!StringUtil.isEmpty(con)) {
            val imgGetter = HtmlImageGetter(
                mContext,
                tvRechargeTipInfo
            )
            var spanned: Spanned
            // FROM_HTML_MODE_COMPACT exists only from API 24 (N); older devices use the overload
            // with no mode flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(
                    con,
                    Html.FROM_HTML_MODE_COMPACT,
                    imgGetter,
                    null
                )
            } else {
                spanned = Html.fromHtml(con, imgGetter, null)
            }
            tvRechargeTipInfo.text = spanned
        }
    }

    /**
     * Called by all four adapters when a package is tapped. With no number it shows a prompt
     * toast; with a malformed number it shows a format toast and stops. A package with amount 0 or
     * less opens nothing. Otherwise it hides the keyboard, fills the panel and expands it.
     */
    override fun rechargeSumClick(rechargePackageBean: RechargeMealBean, type: String) {
        mPackageBean = rechargePackageBean
        if(!StringUtil.isEmpty(mPhoneNumber)){
            if(!PhoneNumUtil.isMobileNO(mPhoneNumber!!)){
                ToastHelper.showToast(mContext, getString(R.string.wrong_phone_number_format))
                return
            }
            val rechargeAmount = rechargePackageBean.rechargeAmount
            if(rechargeAmount > 0){
                //请求支付，拉起充值确认页面
                hideKeyboard()
                refreshConfirnInfo(mPackageBean, type)
                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }else{
            ToastHelper.showToast(mContext, getString(R.string.please_input_phone_number))
        }
    }

    override fun loadCountDataSuccess(countData: CountSubBean?) {
        // countData must not be null, because the !! throws; on a response without success the
        // points count keeps its earlier value.
        if(countData!!.isSuccess){
            val data = countData.getData()
            mViewModler?.mMyPingAnNumber = data.point
        }
    }

    override fun rechargePhoneResult(strBean: PayOrderStrBean) {
        if(strBean.isSuccess(this)){
            //生成订单页面
            val data = strBean.data
            // The number is saved once the order is created, even if data is null, so the next
            // visit starts from this number and not the bound one.
            if(!StringUtil.isEmpty(mPhoneNumber)){
                //缓存充值的手机号码
                PreferenceInfo.saveRechargePhoneNumber(mPhoneNumber)
            }
            if(data != null){
                //跳转支付页面
                val intent = Intent(mContext, PayOrderActivity::class.java)
                // These fixed extras and the serialized order in the bundle are what
                // PayOrderActivity is given for this payment.
                intent.putExtra("PayStyle", "14")
                intent.putExtra("MerchantId", "1")
                if(!StringUtil.isEmpty(data.title)){
                    intent.putExtra("OrderInfoTitle", data.title)
                }
                val bundle = Bundle()
                bundle.putSerializable("OrderPayBean", data)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * Handles the package response. It caches the response and fills the regular grids. It shows
     * the flash-sale section only if at least one flash list is non-empty, showing only the rows
     * with items. Next, checkSeckillDateOUt hides rows whose date window has ended.
     * refreshSeckillTimeInfo runs last, so only rows still visible get a timer.
     */
    override fun loadRechargeMealInfo(strBean: RechargeMealInfoStrBean) {
        if(strBean.isSuccess(this)){
            mRechargeMealInfoBean = strBean.data
            fastAdapter?.update(strBean.data?.fastList)
            slowAdapter?.update(strBean.data?.slowList)
            val commonList : RechargeMealInfoBean ?= strBean.data?.limitedList
            val fastList : MutableList<RechargeMealBean> ?= commonList?.fastList
            val slowList : MutableList<RechargeMealBean> ?= commonList?.slowList
            if(fastList.isNullOrEmpty() && slowList.isNullOrEmpty()){
                //全部秒杀都没有，隐藏秒杀专区入口
                layoutSeckillInfo.visibility = GONE
            }else{
                layoutSeckillInfo.visibility = VISIBLE
                // In this branch at least one flash list is non-empty, so commonList cannot be
                // null here and the !! holds.
                if(commonList!!.fastList.isNullOrEmpty()){
                    rlayoutSeckillFa.visibility = GONE
                }else{
                    rlayoutSeckillFa.visibility = VISIBLE
                }
                if(commonList.slowList.isNullOrEmpty()){
                    rlayoutSeckillSl.visibility = GONE
                }else{
                    rlayoutSeckillSl.visibility = VISIBLE
                }
                seckillFastAdapter?.update(commonList.fastList)
                seckillSlowAdapter?.update(commonList.slowList)
            }
            //判断接口显示的数据时间是否超过时间，超过刷新页面排序
            checkSeckillDateOUt(commonList)
            refreshSeckillTimeInfo(commonList)
        }
    }


    /**
     * 判断接口显示的数据时间是否超过时间，超过刷新页面排序
     * 秒杀时间有效时间：截至到秒杀的开始和结束日期
     */
    private fun checkSeckillDateOUt(commonList: RechargeMealInfoBean?){
        if(commonList == null){
            return
        }
        val fastList: MutableList<RechargeMealBean> ? = commonList.fastList
        val slowList: MutableList<RechargeMealBean> ? = commonList.slowList
        if(fastList.isNullOrEmpty()){
            rlayoutSeckillFa.visibility = GONE
        }else{
            val bean = fastList[0]
            if(checkSeillDateIn(bean)){
                rlayoutSeckillFa.visibility = VISIBLE
            }else{
                rlayoutSeckillFa.visibility = GONE
            }
        }
        if(slowList.isNullOrEmpty()){
            rlayoutSeckillSl.visibility = GONE
        }else{
            val bean = slowList[0]
            if(checkSeillDateIn(bean)){
                rlayoutSeckillSl.visibility = VISIBLE
            }else{
                rlayoutSeckillSl.visibility = GONE
            }
        }
        if(rlayoutSeckillFa.visibility == GONE
            && rlayoutSeckillSl.visibility == GONE){
            layoutSeckillInfo.visibility = View.GONE
        }
    }

    /**
     * Compares the start of today with the start of the package's startDate and endDate and
     * decides by the signs of the results. If the start result is 0 or more and the end result is
     * negative, it returns true. If the start result is negative, it returns false. If the end
     * result is exactly 0, it returns true only when the time-of-day comparison with endTime is
     * positive. Every other case returns false.
     */
    private fun  checkSeillDateIn(bean: RechargeMealBean?): Boolean{
        if(bean == null){
            return false
        }
        val startDate = bean.startDate
        val endDate = bean.endDate
        val todayTime = TimeUtils.getToday()
        val resultStartDay = CompareTimeUtil.getSecondTimeRemanTow(todayTime + " 00:00:00", startDate + " 00:00:00")
        val resultEndDay = CompareTimeUtil.getSecondTimeRemanTow(todayTime+ " 00:00:00", endDate + " 00:00:00")
        if(resultStartDay >= 0 && resultEndDay < 0){
            //拉起秒杀列表，没有过期
            return true
        }else if(resultStartDay < 0){
            return false
        }else if(resultEndDay.toInt() == 0){
            val todayEndTime = CompareTimeUtil.getSecondTimeRemanToday(todayTime + " " + bean.endTime)
            //截止日期的时间段是否已经过了，已经过了，不显示
            if(todayEndTime > 0){
                return true
            }
        }
        return false
    }

    /**
     * Any status other than RechargeTip_Slow, including an unknown key, fills the fast text. A
     * failed response leaves the stored text unchanged, so that tip stays empty or keeps its
     * earlier value.
     */
    override fun loadRechargeTipInfo(strBean: RechargeTipInfoBean, status: String) {
        if(strBean.isSuccess()){
            if(RechargeTip_Slow == status){
                //慢充
                mSlowRechargeTipDes = strBean.data.toString()
            }else{
                mFastRechargeTipDes = strBean.data.toString()
            }
        }
    }

    override fun loadAppPageConfigView(strBean: AppPageConfigStrBean?) {
        // strBean must not be null, because the !! throws.
        if(strBean!!.isSuccess(this)){
            //刷新折扣比例
            val statisticsConfigBeans: List<AppPageConfigBean> = strBean.data
            for (bean in statisticsConfigBeans){
                // Only the first config entry with this code is used; the loop stops at it even
                // when its tag is empty, leaving the discount text from initView in place.
                if ("home_page_phone_bill" == bean.code){
                    //手机缴费折扣
                    if(!StringUtil.isEmpty(bean.tag)){
                        tvDiscount.text = bean.tag + getString(R.string.fracture)
                    }
                    break
                }
            }
        }
    }


    /**
     * 设置nestedscrollview滑动监听
     */
    private fun setListener() {
        // Fades the title bar from transparent to opaque white over the first toolHeight pixels of
        // scroll. For example, with a 100 px title, toolHeight is 200; at scrollY 50 the alpha is
        // 50 / 200 × 255 = 63.75, which rounds to 64. At the top, or before toolHeight is
        // measured, the bar is transparent.
        nestedScrollView.setOnScrollChangeListener(object: NestedScrollView.OnScrollChangeListener{
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // A positive appBarHeight means the scroll has not yet passed toolHeight.
                appBarHeight = toolHeight - scrollY
                if (toolHeight > 0 && appBarHeight > 0 && scrollY > 0) {
                    //滑动的距离除以toolbar的高度当作alpha的比例
                    var alpha: Float = scrollY.toFloat() / toolHeight * Argb_RGB
                    //设置alpha颜色变化，颜色自定
                    layoutTitle.setBackgroundColor(
                        Color.argb(Math.round(alpha), Color_RGB_Number_While, Color_RGB_Number_While, Color_RGB_Number_While)
                    )
                } else {
                    layoutTitle.setBackgroundColor(resources.getColor(R.color.transparent))
                }
                // Once toolHeight is at least 1 and the scroll reaches it, the fade is replaced by
                // solid white, so the bar stays opaque past that point.
                if (toolHeight in 1..scrollY) {
                    //已经脱离toolbar的高度后恢复toolbar
                    if (scrollY > 0) {
                        layoutTitle.setBackgroundColor(resources.getColor(R.color.white))
                    }
                }

            }

        })
        layoutTitle.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // 测量工具栏的高度一定要在layout完成后
            override fun onGlobalLayout() {
                // Removing the listener on its first call means the height is read once, after the
                // title bar has been laid out; any later size change is ignored.
                layoutTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                toolHeight = layoutTitle.height * 2
            }
        })
        // The activity itself receives taps from all four adapters, and the type string tells
        // rechargeSumClick which one was tapped.
        fastAdapter!!.setOnRechargeSumClickListener(this)
        slowAdapter!!.setOnRechargeSumClickListener(this)
        //秒杀列表
        seckillFastAdapter!!.setOnRechargeSumClickListener(this)
        seckillSlowAdapter!!.setOnRechargeSumClickListener(this)
    }

    companion object{
        // 充值类型
        const val Recharge_Type_Fast : String = "0"
        const val Recharge_Type_Slow : String = "1"
        // 充值类型—秒杀列表
        const val Recharge_Type_Fast_Seckill : String = "2"
        const val Recharge_Type_Slow_Seckill : String = "3"
        //快充
        const val RechargeTip_Fast = "PhoneBillFastTip"
        //慢充
        const val RechargeTip_Slow = "PhoneBillSlowTip"
    }
    /**
     * The value used for each of the red, green and blue channels of the title colour.
     */
    private val Color_RGB_Number_While = 255
    /**
     * The top of the alpha range, which the scroll ratio is multiplied by to scale the fade.
     */
    private val Argb_RGB = 255
}
