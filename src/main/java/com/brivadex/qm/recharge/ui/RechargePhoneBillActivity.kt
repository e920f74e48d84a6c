/*
 * Runs the phone-bill top-up screen: a mobile number is typed or prefilled, recharge packages for
 * it are requested through RechargeInfoViewModel, and fast, slow and limited-time (seckill)
 * package grids are shown. Picking a package opens a bottom-sheet confirmation whose submit sends
 * the order and hands the result to PayOrderActivity. The view model reports back through the
 * callback interfaces this activity implements, such as loadRechargeMealInfo, loadAppConfigData
 * and loadRechargeTipInfo. Seckill rows and countdowns need both the server time and the package
 * data, which can arrive in either order, so mCurServiceTime and mStartCheckSeckillTime make the
 * date check run once per load. Countdowns are cancelled on pause and rebuilt after resume, and a
 * finished countdown reloads the packages.
 */
package com.brivadex.qm.recharge.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding4.view.clicks
import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.DemoCache
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.bean.BannerBean
import com.brivadex.qm.booking.bean.PayOrderStrBean
import com.brivadex.qm.booking.model.entity.BannerStrBean
import com.brivadex.qm.booking.model.entitystr.AppPageConfigStrBean
import com.brivadex.qm.booking.ui.PayOrderActivity
import com.brivadex.qm.booking.util.BannerLinkUtil
import com.brivadex.qm.booking.view.LoadAppPageConfigView
import com.brivadex.qm.booking.view.LoadBannerShareView
import com.brivadex.qm.databinding.ActivityRechargePhoneBillBinding
import com.brivadex.qm.my.model.entitystr.MyAppConfigStrBean
import com.brivadex.qm.my.view.LoadMyAppConfigView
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
import com.brivadex.qm.recharge.viewmodel.RechargeInfoViewModel
import com.brivadex.qm.util.CompareTimeUtil
import com.brivadex.qm.util.DateTimeUtil
import com.brivadex.qm.util.HtmlImageGetter
import com.brivadex.qm.util.Logs
import com.brivadex.qm.util.MySelfGlideUrl
import com.brivadex.qm.util.PhoneNumUtil
import com.brivadex.qm.widget.RechargeCountDownTimer

import java.util.concurrent.TimeUnit

/**
 * Acts as the receiver of every view-model result, the package-click listener of all four adapters
 * and the TextWatcher of the phone field, so most behaviour is driven by those callbacks, not by
 * direct calls.
 */
class RechargePhoneBillActivity : BaseActivity(), OnRechargeSumItemClickListener, LoadCountDataView,
    SubmitRechargePhoneView, LoadRechargeMealView, TextWatcher, LoadRechargeTipInfoView, LoadAppPageConfigView,
    LoadBannerShareView, LoadMyAppConfigView {
    /**
     * Red, green and blue channel value used for the white title background while scrolling.
     */
    private val Color_RGB_Number_While = 255
    /**
     * Maximum alpha; the scroll ratio is multiplied by it to get the title background opacity.
     */
    private val Argb_RGB = 255
    var rechargeActivityBinding: ActivityRechargePhoneBillBinding? = null
    var rechargeInfoViewModel: RechargeInfoViewModel? = null
    /**
     * Controls layoutConfirn as a bottom sheet: STATE_EXPANDED shows the confirmation,
     * STATE_COLLAPSED hides it again.
     */
    var mBehavior: BottomSheetBehavior<*>? = null
    var fastAdapter: RechargeSumSelAdapter? = null
    var slowAdapter: RechargeSumSelAdapter? = null
    var seckillFastAdapter: RechargeSeckillSelAdapter? = null
    var seckillSlowAdapter: RechargeSeckillSelAdapter? = null
    lateinit var tvSeckillFast: TextView
    lateinit var tvSeckillSlow: TextView
    lateinit var tvSeckillFastTab: TextView
    lateinit var tvSeckillSlowTab: TextView
    lateinit var viewLineSeckill: View
    lateinit var recyclerViewFast: RecyclerView
    lateinit var recyclerViewSlow: RecyclerView
    lateinit var recyclerViewScekillFast: RecyclerView
    lateinit var recyclerViewScekillSlow: RecyclerView
    lateinit var tvRecord: TextView
    lateinit var etvPhoneNum: EditText
    lateinit var imgClear: ImageView
    lateinit var tvPlace: TextView
    lateinit var tvRechargeTipInfo: TextView
    lateinit var layoutConfirn: LinearLayout

    /**
     * 充值类型界面的组件
     */
    lateinit var imgClose: ImageView
    lateinit var chbSelect: CheckBox
    lateinit var tvRechargeType: TextView
    lateinit var tvRechargeTip: TextView
    lateinit var tvSubmitOrder: TextView
    lateinit var imgDiscount: ImageView
    lateinit var layoutBanner: LinearLayout
    lateinit var tvBannerTitle: TextView
    lateinit var layoutSeckillInfo: LinearLayout
    lateinit var rlayoutSeckillFa: RelativeLayout
    lateinit var rlayoutSeckillSl: RelativeLayout
    /**
     * Active countdowns for the fast and slow seckill rows; null when none is running, and
     * onPauseCountDown cancels and nulls both together.
     */
    var mFastCountDown: RechargeCountDownTimer? = null
    var mSlowCountDown: RechargeCountDownTimer? = null

    /*中间充值组件*/
    lateinit var rlayoutVideo: RelativeLayout
    lateinit var rlayoutEle: RelativeLayout
    /**
     * Package last tapped. It is stored before the phone number is validated, so it can hold a
     * package even when the sheet did not open; the checkbox and submit button read it.
     */
    var mPackageBean: RechargeMealBean? = null
    var mRechargeMealInfoBean: RechargeMealInfoBean? = null

    /*标题相关组件*/
    lateinit var nestedScrollView: NestedScrollView
    lateinit var layoutTitle: LinearLayout
    /**
     * Twice the title bar height, measured once after the first layout; while it is 0 the title
     * stays transparent whatever the scroll.
     */
    var toolHeight = 0
    var appBarHeight: Int = 0

    // 快充的提示语，网络请求获取
    var mFastRechargeTipDes: String = ""

    // 慢充的提示语，网络请求获取
    var mSlowRechargeTipDes: String = ""

    // 服务器的当前时间，是为了对比秒杀时间用的
    var mCurServiceTime: String = ""

    // 防止重复请求，服务器时间和秒杀数据
    var mStartCheckSeckillTime: Boolean = false
    public companion object {

        /**
         * Type codes handed to the adapters and passed back in rechargeSumClick; fast and
         * fast-seckill share the fast texts in refreshConfirnInfo, every other code gets the slow
         * ones.
         */
        const val Recharge_Type_Fast = "0"
        const val Recharge_Type_Slow = "1"
        const val Recharge_Type_Fast_Seckill = "2"
        const val Recharge_Type_Slow_Seckill = "3"
        // 快充、慢充提示语的请求参数
        const val RechargeTip_Fast = "PhoneBillFastTip"
        const val RechargeTip_Slow = "PhoneBillSlowTip"
        /**
         * The discount extra is only added when positive; without it initView loads the page
         * config to find the discount instead.
         */
        public fun start(context: Context, discount: Float) {
            val intent = Intent(context, RechargePhoneBillActivity::class.java)
            if (discount > 0) {
                intent.putExtra("Discount", discount)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Inflates the layout with data binding; initView relies on rechargeActivityBinding being set
     * here.
     */
    override fun init(savedInstanceState: Bundle?) {
        rechargeActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_phone_bill)
    }

    override fun initView() {
        setTitleName(getString(R.string.recharge_center))
        // The activity is passed for every factory argument, so all view-model results come back
        // to the callback methods below.
        rechargeInfoViewModel = ViewModelProvider(this, RechargeInfoViewModel.RechargeInfoViewModelFactory(this, this, this, this, this, this, this))
            .get(RechargeInfoViewModel::class.java)
        rechargeActivityBinding!!.setRechargeInfoViewModel(rechargeInfoViewModel)
        // A discount from the launching intent wins; otherwise loadAppPageConfigView later fills
        // mDiscount from server config.
        if (intent.hasExtra("Discount")) {
            val discount = intent.getFloatExtra("Discount", 0f)
            rechargeInfoViewModel!!.mDiscount!!.set(discount)
        } else {
            rechargeInfoViewModel!!.loadAppPageConfig()
        }
        recyclerViewFast = findViewById(R.id.recyclerview_recharge_fast)
        recyclerViewSlow = findViewById(R.id.recyclerview_recharge_slow)
        tvRecord = findViewById(R.id.tv_recharge_phone_bill_record)
        etvPhoneNum = findViewById(R.id.etv_recharge_phone_num)
        imgClear = findViewById(R.id.imc_recharge_phone_clear)

        layoutConfirn = findViewById(R.id.layout_recharge_phone_confirn)
        imgClose = findViewById(R.id.img_recharge_phone_confirn_close)
        chbSelect = findViewById(R.id.chb_recharge_phone_confirn)
        tvRechargeType = findViewById(R.id.tv_recharge_phone_confirn_slow_tip)
        tvRechargeTip = findViewById(R.id.tv_recharge_phone_confirn_tip)
        tvSubmitOrder = findViewById(R.id.tv_recharge_phone_confirn_submit_order)
        tvPlace = findViewById(R.id.tv_recharge_phone_place)
        tvRechargeTipInfo = findViewById(R.id.tv_recharge_phone_infor)
        imgDiscount = findViewById(R.id.img_recharge_bill_discount)
        layoutBanner = findViewById(R.id.layout_recharge_phone_banner)
        tvBannerTitle = findViewById(R.id.tv_recharge_phone_banner_title)

        recyclerViewScekillFast = findViewById(R.id.recyclerview_recharge_seckill_fast)
        recyclerViewScekillSlow = findViewById(R.id.recyclerview_recharge_seckill_slow)
        layoutSeckillInfo = findViewById(R.id.layout_recharge_seckill_info)
        rlayoutSeckillFa = findViewById(R.id.rlayout_recharge_seckill_fast)
        rlayoutSeckillSl = findViewById(R.id.rlayout_recharge_seckill_slow)
        viewLineSeckill = findViewById(R.id.view_recharge_seckill_line)
        tvSeckillFast = findViewById(R.id.tv_recharge_phone_seckill_fast)
        tvSeckillSlow = findViewById(R.id.tv_recharge_phone_seckill_slow)
        tvSeckillFastTab = findViewById(R.id.tv_recharge_phone_seckill_fast_tab)
        tvSeckillSlowTab = findViewById(R.id.tv_recharge_phone_seckill_slow_tab)

        layoutTitle = findViewById(R.id.layout_recharge_phone_bill_title)
        nestedScrollView = findViewById(R.id.nestedscrollview_recharge_phone_bill)

        rlayoutVideo = findViewById(R.id.rlayout_recharge_center_video_member)
        rlayoutEle = findViewById(R.id.rlayout_recharge_center_eleciricity)
        rlayoutVideo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                RechargeVideoMemberActivity.start(mContext)
            }
        })
        rlayoutEle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                EleRechargeActivity.start(mContext)
            }
        })

        // Must follow the lookup of layoutConfirn, since BottomSheetBehavior.from reads the
        // behaviour attached to that view.
        mBehavior = BottomSheetBehavior.from(layoutConfirn)
        fastAdapter = RechargeSumSelAdapter(mContext, Recharge_Type_Fast)
        slowAdapter = RechargeSumSelAdapter(mContext, Recharge_Type_Slow)
        seckillFastAdapter = RechargeSeckillSelAdapter(mContext, Recharge_Type_Fast_Seckill)
        seckillSlowAdapter = RechargeSeckillSelAdapter(mContext, Recharge_Type_Slow_Seckill)
        // Every package grid uses three columns.
        recyclerViewFast.layoutManager = GridLayoutManager(this, 3)
        recyclerViewSlow.layoutManager = GridLayoutManager(this, 3)
        recyclerViewScekillFast.layoutManager = GridLayoutManager(this, 3)
        recyclerViewScekillSlow.layoutManager = GridLayoutManager(this, 3)
        recyclerViewFast.adapter = fastAdapter
        recyclerViewSlow.adapter = slowAdapter
        recyclerViewScekillFast.adapter = seckillFastAdapter
        recyclerViewScekillSlow.adapter = seckillSlowAdapter
        // Has to run after all views and adapters exist, because setListener dereferences the
        // adapters with !!.
        setListener()
        // The saved recharge number is preferred, then the user's own phone. Because setListener
        // has already attached the TextWatcher, setText here fires afterTextChanged and so starts
        // the first package load.
        var phoneNum = PreferenceInfo.getRechargePhoneNumber();
        if (StringUtil.isEmpty(phoneNum)) {
            phoneNum = DemoCache.getUserPhone()
        }
        if (!StringUtil.isEmpty(phoneNum) && PhoneNumUtil.isMobileNO(phoneNum)) {
            etvPhoneNum.setText(phoneNum)
        }
        // These requests run in parallel, and each result arrives through its own callback.
        // loadAppConfigData supplies the server time that the seckill checks need.
        rechargeInfoViewModel!!.loadMyPingAnCount()
        rechargeInfoViewModel!!.loadAppConfigData()
        rechargeInfoViewModel!!.loadRechargeTipInfo(RechargeTip_Slow)
        rechargeInfoViewModel!!.loadRechargeTipInfo(RechargeTip_Fast)
        rechargeInfoViewModel!!.loadBannerInfo()
    }

    private fun setListener() {
        tvRecord.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                PhoneBillRecordActivity.start(mContext)
            }
        })

        // Clearing the number empties the field and attribution and hides the sheet; the resulting
        // afterTextChanged does not reload because the number is empty.
        imgClear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                etvPhoneNum.setText("")
                tvPlace.setText("")
                mBehavior?.state =
                    BottomSheetBehavior.STATE_COLLAPSED
            }
        })
        imgClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mBehavior?.state =
                    BottomSheetBehavior.STATE_COLLAPSED
            }
        })

        // Any toggle recomputes the Ping An option for the stored package, but only once a package
        // has been tapped.
        chbSelect.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (mPackageBean != null)
                    rechargeInfoViewModel?.setPinganInfo(isChecked, mPackageBean!!)
            }

        })
        // throttleFirst drops further taps within one second of the first, so a quick double tap
        // submits one order. Submit needs a non-empty number and a stored package and does not
        // recheck the format here.
        tvSubmitOrder.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val phoneNum = etvPhoneNum.text.toString()
            if (!StringUtil.isEmpty(phoneNum) && mPackageBean != null) {
                rechargeInfoViewModel?.submitRecharge(phoneNum, mPackageBean!!, chbSelect!!.isChecked)
                mBehavior?.state =
                    BottomSheetBehavior.STATE_COLLAPSED

            }
        }

        fastAdapter!!.setOnRechargeSumClickListener(this)
        slowAdapter!!.setOnRechargeSumClickListener(this)
        seckillFastAdapter!!.setOnRechargeSumClickListener(this)
        seckillSlowAdapter!!.setOnRechargeSumClickListener(this)
        etvPhoneNum.addTextChangedListener(this)
        // 设置滚动监听
        nestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            // Fades the title from transparent to white as the page scrolls. Example: title height
            // 50 gives toolHeight 100; scrollY 40 gives alpha 40 / 100 * 255 = 102. At scrollY 100
            // or more appBarHeight is at most 0, so the else branch sets transparent and the check
            // below then turns it fully white.
            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                appBarHeight = toolHeight - scrollY
                if (toolHeight > 0 && appBarHeight > 0 && scrollY > 0) {// 到这里表示有滑动
                    val rate = scrollY.toFloat() / toolHeight * Argb_RGB
                    layoutTitle.setBackgroundColor(
                        Color.argb(
                            Math.round(rate),
                            Color_RGB_Number_While,
                            Color_RGB_Number_While,
                            Color_RGB_Number_While
                        )
                    );
                } else {
                    layoutTitle.setBackgroundColor(resources.getColor(R.color.transparent))
                }
                if (toolHeight >= 1 && scrollY >= toolHeight) {
                    if (scrollY > 0) {
                        layoutTitle.setBackgroundColor(resources.getColor(R.color.white))
                    }
                }
            }
        })
        // The listener removes itself on the first layout pass so the height is measured only
        // once; the scroll handler uses toolHeight afterwards.
        layoutTitle.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                layoutTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                toolHeight = layoutTitle.height * 2
            }
        })
    }


    /**
     * Stops both countdowns while the screen is not visible; onResume rebuilds them.
     */
    override fun onPause() {
        super.onPause()
        onPauseCountDown();
    }


    private fun onPauseCountDown() {
        if (mFastCountDown != null) {
            mFastCountDown!!.cancel()
            mFastCountDown = null
        }
        if (mSlowCountDown != null) {
            mSlowCountDown!!.cancel()
            mSlowCountDown = null
        }
    }

    /**
     * Clears the server time and requests it again, so the refresh call right after starts no
     * timer, because getMillislnFutereTime returns 0 without a server time. The timers come back
     * when loadAppConfigData receives the new time and reruns the check.
     */
    override fun onResume() {
        super.onResume()
        reloadSystemServiceTime();
        refreshSeckillTimeInfo(mRechargeMealInfoBean?.limitedList)
    }

    /**
     * Replaces the package data, cancels running timers and refills all grids, then shows the
     * seckill section and rows by which limited lists are non-empty. If the server time is already
     * known, it marks the check as done so loadAppConfigData will not repeat it; otherwise
     * checkSeckillDateOUt hides every row until that time arrives.
     */
    override fun loadRechargeMealInfo(strBean: RechargeMealInfoStrBean) {
        if (strBean.isSuccess(this)) {
            Logs.e("======获取到充值数据内容=================")
            mRechargeMealInfoBean = strBean.data
            onPauseCountDown()
            fastAdapter?.update(strBean.data?.fastList)
            slowAdapter?.update(strBean.data?.slowList)
            if (!StringUtil.isEmpty(strBean.data?.attribution)) {
                tvPlace.setText(strBean.data!!.attribution)
            }
            // 这里是获取到限时优惠的内容
            val secKillInfo = strBean.data?.limitedList
            val fastList = secKillInfo?.fastList
            val slowList = secKillInfo?.slowList
            if (fastList.isNullOrEmpty() && slowList.isNullOrEmpty()) {
                layoutSeckillInfo.visibility = View.GONE
            } else {
                layoutSeckillInfo.visibility = View.VISIBLE
                viewLineSeckill.visibility = View.VISIBLE
                // secKillInfo is non-null here because at least one of its lists is non-empty. The
                // divider hides as soon as either row is missing.
                if (secKillInfo!!.fastList.isNullOrEmpty()) {
                    rlayoutSeckillFa.visibility = View.GONE
                    viewLineSeckill.visibility = View.GONE
                } else {
                    Logs.i("==刚获得数据，快充有数据应该显示，接下来是对比时间=======")
                    rlayoutSeckillFa.visibility = View.VISIBLE
                }

                if (secKillInfo.slowList.isNullOrEmpty()) {
                    rlayoutSeckillSl.visibility = View.GONE
                    viewLineSeckill.visibility = View.GONE
                } else {
                    rlayoutSeckillSl.visibility = View.VISIBLE
                }
                seckillFastAdapter?.update(secKillInfo.fastList)
                seckillSlowAdapter?.update(secKillInfo.slowList)

            }
            if (!StringUtil.isEmpty(mCurServiceTime)) {
                mStartCheckSeckillTime = true
            }
            // The date check may hide rows shown just above; refreshSeckillTimeInfo then starts
            // countdowns only for rows still visible.
            checkSeckillDateOUt(secKillInfo)
            refreshSeckillTimeInfo(secKillInfo);
        }

    }

    /**
     * Starts a one-second-tick countdown for each visible seckill row, based on the first package
     * of that row. The timer text goes to the row's TextView and the tab label is set by
     * getMillislnFutereTime. Callers cancel old timers first, since new ones are assigned over the
     * fields. When a timer ends, both are cancelled and the packages reload.
     */
    fun refreshSeckillTimeInfo(secKillInfo: RechargeMealInfoBean?) {
        if (layoutSeckillInfo.visibility == View.GONE) {
            return
        }
        if (secKillInfo?.fastList != null && !secKillInfo.fastList.isNullOrEmpty()) {
            if (rlayoutSeckillFa.visibility == View.VISIBLE) {
                // Only the first package's start and end times drive the whole row's countdown.
                val secKillBean: RechargeMealBean = secKillInfo.fastList!![0]!!
                val millislnFuture = getMillislnFutereTime(secKillBean, tvSeckillFastTab)
                if (millislnFuture > 0) {
                    mFastCountDown = RechargeCountDownTimer(tvSeckillFast, millislnFuture, 1000)
                    mFastCountDown!!.setOnRechargeCountDownTimeFinishListener(object :
                        RechargeCountDownTimer.OnRechargeCountDownTimeFinishHandler {
                        override fun onFinish() {
                            onPauseCountDown()
                            // 需要刷新界面信息，重新加载请求数据，当前是秒杀倒计时结束了
                            startLoadRechargePhoneInfo()
                        }
                    })
                }
                if (millislnFuture > 0)
                    mFastCountDown!!.start()
            }
        }
        if (secKillInfo?.slowList != null && !secKillInfo.slowList.isNullOrEmpty()) {
            if (rlayoutSeckillSl.visibility == View.VISIBLE) {
                val secKillBean: RechargeMealBean = secKillInfo.slowList!![0]!!
                val millislnFuture = getMillislnFutereTime(secKillBean, tvSeckillSlowTab)
                if (millislnFuture > 0) {
                    mSlowCountDown = RechargeCountDownTimer(tvSeckillSlow, millislnFuture, 1000)
                    mSlowCountDown!!.setOnRechargeCountDownTimeFinishListener(object :
                        RechargeCountDownTimer.OnRechargeCountDownTimeFinishHandler {
                        override fun onFinish() {
                            onPauseCountDown()
                            // 需要刷新界面信息，重新加载请求数据，当前是秒杀倒计时结束了
                            startLoadRechargePhoneInfo()
                        }
                    })
                }
                if (millislnFuture > 0)
                    mSlowCountDown!!.start()
            }
        }
    }

    /**
     * Returns the time left to the next seckill boundary and sets the tab label. Per the code's
     * own convention a result is target minus server time, so a positive value lies in the future.
     * It returns 0, and so starts no timer, when the package, its times or the server time are
     * missing. It also returns 0 when no branch matches.
     */
    private fun getMillislnFutereTime(secKillBean: RechargeMealBean?, tvTab: TextView): Long {
        var millislnFuture: Long = 0
        if (secKillBean == null || StringUtil.isEmpty(secKillBean?.startTime)
            || StringUtil.isEmpty(secKillBean?.endTime)
            || StringUtil.isEmpty(mCurServiceTime)
        ) {
            return millislnFuture
        }
        val dateStr = DateTimeUtil.getDateFromTime(mCurServiceTime)
        val resultStart =
            CompareTimeUtil.getSecondTimeRemanTow(
                dateStr + " " + secKillBean.startTime,
                mCurServiceTime
            )
        val resultEnd =
            CompareTimeUtil.getSecondTimeRemanTow(
                dateStr + " " + secKillBean.endTime,
                mCurServiceTime
            )
        // Two pieces for the after-end case: from now to the end of today, and from the start of
        // today to the start time.
        val result0 =
            CompareTimeUtil.getSecondTimeRemanTow(dateStr + " " + "23:59:59", mCurServiceTime)
        val result1 =
            CompareTimeUtil.getSecondTimeRemanTow(dateStr + " " + secKillBean.startTime, dateStr + " " + "00:00:01")
        // 1，服务器时间 早于开始时间和结束时间 表示还没到时间
        // 2，服务器时间 早于结束时间 但是晚于开始时间  表示正好卡在秒杀时间中了
        // 3,服务器时间 晚于结束时间 表示秒杀时间太早，或者没有秒杀
        if (resultEnd > 0 && resultStart <= 0) {
            tvTab.setText(getString(R.string.end_of_time))
            millislnFuture = resultEnd
        } else if (resultEnd > 0 && resultStart >= 0) {//开始秒杀倒计时
            tvTab.setText(getString(R.string.start_of_time))
            millislnFuture = resultStart
        } else if (resultEnd <= 0 && resultStart <= 0) {
            tvTab.setText(getString(R.string.start_of_time))
            millislnFuture = Math.abs(result0) + Math.abs(result1)
        }
        Logs.e("=resultStart=" + resultStart + "== =========resultEnd=" + resultEnd + "========result0=" + result0 + "========result1=" + result1 + "=====millislnFuture=" + millislnFuture + "===")
        return millislnFuture
    }

    /**
     * Allows buying when the package has no time window or the server time is unknown. Inside
     * today's window it returns true; before the start or after the end it returns false. Any
     * other combination falls through to true.
     */
    private fun isCanBuySeckill(secKillBean: RechargeMealBean): Boolean {
        // 比较当前服务器时间是否在秒杀商品可用时间内，这里是开始时间和结束时间
        if (StringUtil.isEmpty(secKillBean.startTime) || StringUtil.isEmpty(secKillBean.endTime)
            || StringUtil.isEmpty(mCurServiceTime)
        ) {
            return true
        }
        val dateStr = DateTimeUtil.getDateFromTime(mCurServiceTime)
        val resultStart =
            CompareTimeUtil.getSecondTimeRemanTow(
                dateStr + " " + secKillBean.startTime,
                mCurServiceTime
            )
        val resultEnd =
            CompareTimeUtil.getSecondTimeRemanTow(
                dateStr + " " + secKillBean.endTime,
                mCurServiceTime
            )
        // 1，服务器时间 早于开始时间和结束时间 表示还没到时间
        // 2，服务器时间 早于结束时间 但是晚于开始时间  表示正好卡在秒杀时间中了
        // 3,服务器时间 晚于结束时间 表示秒杀时间太早，或者没有秒杀
        if (resultEnd > 0 && resultStart <= 0) {
            return true
        } else if (resultEnd >= 0 && resultStart >= 0) {// 还没到秒杀开始时间
            return false
        } else if (resultEnd <= 0 && resultStart <= 0) {
            return false
        }
        return true
    }

    /**
     * 判断用户当前时间是否在秒杀商品的时间范围内
     */
    private fun checkSeckillDateOUt(secKillInfo: RechargeMealInfoBean?) {
        if (secKillInfo == null) {
            return
        }
        val fastList = secKillInfo?.fastList
        val slowList = secKillInfo?.slowList
        // Each row uses its first package's date range. The divider is hidden whenever the fast
        // row is hidden or the slow row is out of range. The whole section is hidden when both
        // rows are gone.
        if (!fastList.isNullOrEmpty()) {
            val fastResult = checkSeillDateIn(fastList[0])
            Logs.i("==检查快充时间是否在时间范围内==result=" + fastResult + "=========")
            if (fastResult) {
                rlayoutSeckillFa.visibility = View.VISIBLE
                viewLineSeckill.visibility = View.VISIBLE
            } else {
                rlayoutSeckillFa.visibility = View.GONE
                viewLineSeckill.visibility = View.GONE
            }
        } else {
            rlayoutSeckillFa.visibility = View.GONE
            viewLineSeckill.visibility = View.GONE
        }
        if (!slowList.isNullOrEmpty()) {
            val fastResult = checkSeillDateIn(slowList[0])
            if (fastResult) {
                rlayoutSeckillSl.visibility = View.VISIBLE
            } else {
                rlayoutSeckillSl.visibility = View.GONE
                viewLineSeckill.visibility = View.GONE
            }
        } else {
            rlayoutSeckillSl.visibility = View.GONE
            viewLineSeckill.visibility = View.GONE
        }
        if (rlayoutSeckillFa.visibility == View.GONE && rlayoutSeckillSl.visibility == View.GONE) {
            layoutSeckillInfo.visibility = View.GONE
        } else {
            layoutSeckillInfo.visibility = View.VISIBLE
        }
    }

    /**
     * Compares today's date, taken from the server time, with the package's dates at midnight.
     * Today is in range if startDate ≤ today < endDate. On endDate itself it is in range only
     * while the current time is still before endTime. It returns false when the server time is
     * unknown, so rows stay hidden until it arrives.
     */
    private fun checkSeillDateIn(secKillBean: RechargeMealBean?): Boolean {
        Logs.e("===checkSeillDateIn====开始对比时间，获取到服务器的时间是：mCurServiceTime=" + mCurServiceTime + "=========")
        if (secKillBean == null || StringUtil.isEmpty(mCurServiceTime)) {
            return false
        }
        val startDate = secKillBean.startDate
        val endDate = secKillBean.endDate
        val dateStr = DateTimeUtil.getDateFromTime(mCurServiceTime)
        Logs.e("=======通过服务器时间获取到的日期=" + dateStr + "=========")
        val resultStart =
            CompareTimeUtil.getSecondTimeRemanTow(dateStr + " " + "00:00:00", startDate + " 00:00:00")// 时间的对比，为负数，表示服务器当前时间早于开始时间
        val resultEnd =
            CompareTimeUtil.getSecondTimeRemanTow(dateStr + " " + "00:00:00", endDate + " 00:00:00")
        Logs.e("+==测试日期==今天日期dateStr=" + dateStr + "===开始日期startDate=" + startDate + "===结束日期endDate=" + endDate + "=")
        Logs.e("==结果=resultStart=" + resultStart + "======resultend=" + resultEnd + "=========")

        if (resultStart >= 0 && resultEnd < 0)// 当前在秒杀时间段中
            return true;
        else if (resultStart < 0)// 当前时间不在秒杀中，还没到秒杀开始的时间
            return false
        else if (resultEnd.toInt() == 0) {// 今天是秒杀的结束日期，需要比对今天是否过了秒杀时间段
            // 比对今天是否过了秒杀结束时间
            val result0 =
                CompareTimeUtil.getSecondTimeRemanTow(dateStr + " " + secKillBean.endTime, mCurServiceTime)
            if (result0 > 0)
                return true
        }
        return false

    }

    /**
     * Stores the tip HTML for later use by refreshConfirnInfo; any status other than the slow key
     * is treated as the fast tip.
     */
    override fun loadRechargeTipInfo(strBean: RechargeTipInfoBean, status: String) {
        if (strBean.isSuccess()) {
            if (RechargeTip_Slow == status) {
                mSlowRechargeTipDes = strBean.data.toString()
            } else {
                mFastRechargeTipDes = strBean.data.toString()
            }
        }
    }

    /**
     * Takes the first config entry with code home_page_phone_bill. Its tag must parse as a float,
     * because toFloat throws otherwise. An entry with an empty tag stops the search without
     * changing the discount.
     */
    override fun loadAppPageConfigView(strBean: AppPageConfigStrBean?) {
        if (strBean!!.isSuccess(this)) {
            for (info in strBean.data) {
                if ("home_page_phone_bill" == info.code) {
                    if (!StringUtil.isEmpty(info.tag)) {
                        rechargeInfoViewModel!!.mDiscount!!.set(info.tag.toFloat())
                    }
                    break;
                }
            }
        }
    }

    /**
     * Only the first banner returned is shown; an empty or failed result leaves the banner layout
     * as it was.
     */
    override fun loadShareBanner(strBean: BannerStrBean?, bannerPosition: Int) {
        if (strBean!!.isSuccess()) {
            if (strBean.data != null && !strBean.data.isNullOrEmpty()) {
                var bannerBean: BannerBean = strBean.data[0];
                refreshBannerView(bannerBean)
            }
        }
    }

    /**
     * Renders the tip as HTML into tvRechargeTipInfo, with images loaded by HtmlImageGetter.
     * Compact mode is used on Android 7.0 and above, and the legacy overload below that. An empty
     * input returns early, so the previously shown tip stays on screen.
     */
    private fun dispalyInotrPic(con: String?) {
        if (StringUtil.isEmpty(con)) {
            return
        }
        // 处理Html现实结果
        val imgGetter: HtmlImageGetter =
            HtmlImageGetter(mContext, tvRechargeTipInfo)
        val spanned: Spanned
        //判断是否系统版本是否大于等于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(
                con, Html.FROM_HTML_MODE_COMPACT,
                imgGetter, null)
        } else {
            spanned = Html.fromHtml(con, imgGetter, null);
        }
        tvRechargeTipInfo.setText(spanned)
    }

    /**
     * Fills the confirmation sheet for the chosen package. The type picks the fast or slow label,
     * notice and tip, and the label is followed by the amount and the yuan suffix. Also copies the
     * current phone number and recomputes the Ping An option with the checkbox state.
     */
    fun refreshConfirnInfo(rechargePackageBean: RechargeMealBean?, type: String) {
        if (rechargePackageBean == null) {
            return
        }
        var rechargeTypeTxt = ""
        if (Recharge_Type_Fast.equals(type) || Recharge_Type_Fast_Seckill.equals(type)) {
            rechargeTypeTxt = getString(com.brivadex.qm.R.string.fast_recharge)
            tvRechargeType.visibility = View.GONE
            tvRechargeTip.setText(getString(com.brivadex.qm.R.string.recharge_phone_bill_notify1_fast))
            dispalyInotrPic(mFastRechargeTipDes)
        } else {
            rechargeTypeTxt = getString(com.brivadex.qm.R.string.slow_recharge)
            tvRechargeType.visibility = View.VISIBLE
            tvRechargeTip.setText(getString(com.brivadex.qm.R.string.recharge_phone_bill_notify1_slow))
            dispalyInotrPic(mSlowRechargeTipDes)
        }
        rechargeTypeTxt += (rechargePackageBean.rechargeAmount.toString()) + getString(R.string.yuan)
        rechargeInfoViewModel?.mRechargeTypeAmount!!.set(rechargeTypeTxt)
        rechargeInfoViewModel?.mTelNum!!.set(etvPhoneNum.text.toString())
        rechargeInfoViewModel?.setPinganInfo(chbSelect!!.isChecked, rechargePackageBean)
    }

    /**
     * Checks run in order: seckill timing (only when the package carries both startDate and
     * endDate), then number presence, number format and a positive amount. Only when all pass is
     * the package stored, the keyboard hidden and the filled sheet expanded.
     */
    override fun rechargeSumClick(rechargePackageBean: RechargeMealBean, type: String) {
        if (!StringUtil.isEmpty(rechargePackageBean.startDate) && !StringUtil.isEmpty(rechargePackageBean.endDate)) {
            if (!isCanBuySeckill(rechargePackageBean)) {
                // 服务器时间未到秒杀开始时间
                ToastHelper.showToast(mContext, getString(R.string.seckill_activity_hadnot_start))
                return
            }
        }
        val phoneNum = etvPhoneNum.text.toString()
        if (StringUtil.isEmpty(phoneNum)) {
            ToastHelper.showToast(mContext, getString(R.string.please_input_phone_number))
            return
        }
        if (!PhoneNumUtil.isMobileNO(phoneNum)) {
            ToastHelper.showToast(mContext, getString(R.string.wrong_phone_number_format))
            return
        }
        if (rechargePackageBean.rechargeAmount <= 0) {
            return
        }
        mPackageBean = rechargePackageBean
        hideKeyboard()
        refreshConfirnInfo(mPackageBean, type)
        mBehavior?.state =
            BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Shows the banner image with a 10% thumbnail first and ic_ad on error, and sets the title
     * only when it is non-empty. A tap routes the link through BannerLinkUtil.
     */
    private fun refreshBannerView(bannerBean: BannerBean?) {
        if (bannerBean == null) {
            return
        }
        layoutBanner.visibility = View.VISIBLE
        Glide.with(mContext).load(MySelfGlideUrl(bannerBean.pic.url).MySelfGlideUrl()).thumbnail(0.1f)
            .error(R.drawable.ic_ad)
            .into(imgDiscount)
        if (!StringUtil.isEmpty(bannerBean.title)) {
            tvBannerTitle.setText(bannerBean.title)
        }
        imgDiscount.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                BannerLinkUtil.doBannerQmyyUrl(mContext, bannerBean.linkUrl)
            }
        })
    }

    /**
     * Passes the user's point count to the view model for the Ping An option.
     */
    override fun loadCountDataSuccess(countData: CountSubBean?) {
        if (countData!!.isSuccess()) {
            val info = countData.data
            rechargeInfoViewModel?.mMyPingAnNumber = info.point
        }
    }

    /**
     * Stores the server time. If the seckill check has already run for the current package data,
     * it stops. Otherwise, when package data arrived first, it reruns the check and the countdowns
     * now that the time is known. A reply without currentTime keeps the previous value.
     */
    override fun loadAppConfigData(strBean: MyAppConfigStrBean?) {
        if (!strBean!!.isSuccess(this)) {
            return
        }
        if (!StringUtil.isEmpty(strBean.data.currentTime)) {
            mCurServiceTime = strBean.data.currentTime
        }
        Logs.e("======获取到服务器时间===mCurServiceTime=" + mCurServiceTime + "=============")
        if (mStartCheckSeckillTime) {
            return
        }
        if (mRechargeMealInfoBean?.limitedList != null) {
            Logs.e("======走了后面才获取到服务器时间的匹配===================")
            mStartCheckSeckillTime = true
            onPauseCountDown()
            checkSeckillDateOUt(mRechargeMealInfoBean?.limitedList)
            refreshSeckillTimeInfo(mRechargeMealInfoBean?.limitedList);
        }
    }

    /**
     * On success the number is saved, so the next visit prefills it. PayOrderActivity then
     * receives fixed PayStyle and MerchantId extras, the optional title and the serialized order
     * bean.
     */
    override fun rechargePhoneResult(strBean: PayOrderStrBean) {
        if (strBean.isSuccess(this)) {
            var orderBean: PayOrderStrBean.PayOrderResultBean? = strBean.data
            PreferenceInfo.saveRechargePhoneNumber(etvPhoneNum.text.toString())
            if (orderBean != null) {
                var intent: Intent = Intent(mContext, PayOrderActivity::class.java);
                intent.putExtra("PayStyle", "14");
                intent.putExtra("MerchantId", "1")
                if(!StringUtil.isEmpty(orderBean.title)){
                    intent.putExtra("OrderInfoTitle",orderBean.title)
                }
                val bundle = Bundle()
                bundle.putSerializable("OrderPayBean", orderBean)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

    }

    /**
     * Every edit reloads packages, but only once the text is a valid mobile number; partial
     * numbers do nothing.
     */
    override fun afterTextChanged(s: Editable?) {
        startLoadRechargePhoneInfo()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Same layout that init inflates through data binding.
     */
    override fun contentViewId(): Int {
        return com.brivadex.qm.R.layout.activity_recharge_phone_bill
    }

    /**
     * Clearing the time keeps the seckill checks from using a stale value. Resetting the flag lets
     * the coming reply run the check again.
     */
    private fun reloadSystemServiceTime() {
        mStartCheckSeckillTime = false
        mCurServiceTime = ""
        rechargeInfoViewModel!!.loadAppConfigData()
    }

    /**
     * Requests the server time before the packages, but the replies can arrive in either order;
     * loadRechargeMealInfo and loadAppConfigData each handle being second.
     */
    private fun startLoadRechargePhoneInfo() {
        val phoneNum = etvPhoneNum.text.toString()
        if (!StringUtil.isEmpty(phoneNum) && PhoneNumUtil.isMobileNO(phoneNum)) {
            reloadSystemServiceTime()
            rechargeInfoViewModel!!.loadRechargeMeal(phoneNum)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model holds this screen as its views, so a recreated screen builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
    }
}
