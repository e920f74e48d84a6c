/*
 * Builds and submits a film ticket order for one showing and a list of chosen seats, which arrive
 * as intent extras set by start(). initView reads the extras, binds the views, fills in the film,
 * cinema and price details, then asks the presenter for the user's point balance and the ticket
 * tip text. The buy button checks the time left before the showing and the phone number, then
 * builds a RecordFilmTickSubBean and sends it through the presenter. The presenter calls back into
 * recordFilmTicket, which either opens the bidding screen or submits a payment order that leads on
 * to PayOrderActivity. selectCheckBox holds the chosen purchase mode (TeHui, JingJia or KuaiSu)
 * and decides prices, the order type and the next screen.
 */
package com.brivadex.qm.cinema2.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding4.view.clicks
import com.jrmf360.normallib.base.utils.ToastUtil
import com.makeramen.roundedimageview.RoundedImageView
import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.DemoCache
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.bean.PayOrderStrBean
import com.brivadex.qm.booking.ui.PayOrderActivity
import com.brivadex.qm.booking.util.DisplayPingAnInfoUtil
import com.brivadex.qm.cinema.model.entity.FilmTicketOrderSubBean
import com.brivadex.qm.cinema.view.FilmTicketSubmitOrderView
import com.brivadex.qm.cinema2.bean.Cinema2InfoBean
import com.brivadex.qm.cinema2.bean.Film2InfoBean
import com.brivadex.qm.cinema2.bean.Film2ScheInfoBean
import com.brivadex.qm.cinema2.bean.RecordFilmTicketBean
import com.brivadex.qm.cinema2.bean.Seat2Bean
import com.brivadex.qm.cinema2.model.entity.RecordFilmTickSubBean
import com.brivadex.qm.cinema2.model.entitystr.RecordFilmTicketStrBean
import com.brivadex.qm.cinema2.presenter.BuyFilm2OrderPresenter
import com.brivadex.qm.cinema2.util.SeatPriceUtil
import com.brivadex.qm.cinema2.view.RecordFilmTicketView
import com.brivadex.qm.pingan.bean.CountSubBean
import com.brivadex.qm.pingan.view.LoadCountDataView
import com.brivadex.qm.preference.PreferenceConfig
import com.brivadex.qm.recharge.bean.RechargeTipInfoBean
import com.brivadex.qm.recharge.view.LoadRechargeTipInfoView
import com.brivadex.qm.util.CompareTimeUtil
import com.brivadex.qm.util.DateTimeUtil
import com.brivadex.qm.util.GetNavigationBarHeight
import com.brivadex.qm.util.Logs
import com.brivadex.qm.util.MySelfGlideUrl
import com.brivadex.qm.util.NumberUtil
import com.brivadex.qm.util.PhoneNumUtil
import com.brivadex.qm.window.CinameBuyTicketWindow
import com.brivadex.qm.window.dialog.TipDialog

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * The presenter reports back through the four view interfaces this activity implements: recording
 * the ticket, the point count, order submission and the tip text.
 */
class BuyFilm2OrderActivity : BaseActivity(), RecordFilmTicketView, LoadCountDataView, FilmTicketSubmitOrderView, LoadRechargeTipInfoView {
    var mFilmTicketBean: Film2ScheInfoBean? = null
    var mCinemaInfoBean: Cinema2InfoBean? = null
    var mFilmInfoBean: Film2InfoBean? = null
    var seatsList: ArrayList<Seat2Bean>? = null//座位信息

    lateinit var tvFilmName: TextView
    lateinit var tvTicketPrice: TextView
    lateinit var imgIcon: RoundedImageView
    lateinit var tvTime: TextView
    lateinit var tvSeatInfo: TextView
    lateinit var tvCinameName: TextView
    lateinit var tvCinameAddress: TextView
    lateinit var tvPayPrice: TextView
    lateinit var tvDiscountPrice: TextView
    lateinit var tvBuyOrder: TextView
    lateinit var rlayoutDikou: RelativeLayout
    lateinit var tvDikou: TextView
    lateinit var chbDikou: CheckBox
    lateinit var tvTotalPrice: TextView
    lateinit var tvPhoneNum: EditText
    lateinit var tvTeHuiPrice: TextView
    lateinit var tvKuaiSuPrice: TextView
    lateinit var tvTotalOriginPrice: TextView
    lateinit var chbTeHui: CheckBox
    lateinit var chbJingJia: CheckBox
    lateinit var chbKuaiSu: CheckBox
    /**
     * Always one of chbTeHui, chbJingJia or chbKuaiSu, compared by reference; findView sets it to
     * chbTeHui, and after that only onCheckClick changes it.
     */
    var selectCheckBox: CheckBox? = null
    var tipDialog: TipDialog? = null
    lateinit var layoutConfirPrice: LinearLayout
    lateinit var tvWaitJingjiaTab: TextView
    /**
     * Created as a field initializer, so it exists before initView runs; the same activity is
     * passed in for every callback view.
     */
    val mPresenter = BuyFilm2OrderPresenter(this, this, this, this)
    lateinit var tvYouhuiSum: TextView
    lateinit var switch: Switch
    lateinit var tvBuyTicketTip: TextView//购票提示（购票须知）
    lateinit var rlayoutYH: RelativeLayout
    lateinit var viewZheZhao: RelativeLayout
    lateinit var imgTimeOut: ImageView

    /**
     * Filled by a successful recordFilmTicket reply; submitOrder returns early while it is null.
     */
    var mRecordFilmTicketBean: RecordFilmTicketBean? = null
    var mPersonPinganNumber = 0//个人颠豆数量
    /**
     * Set in refreshNeedPayView to the smaller of the seat-based cap and mPersonPinganNumber, so
     * it stays 0 until the count data has loaded.
     */
    var mPayOrderPingAnNumber = 0//可以抵扣平安豆数量
    var buyTicketTipWindow: CinameBuyTicketWindow? = null
    /**
     * Stays null until loadRechargeTipInfo succeeds; until then, tapping the tip text shows
     * nothing.
     */
    var mBuyTicketTip: String? = null

    override fun initView() {
        // These keys must match the ones written in start(); a missing extra leaves its field null
        // and the matching section of refreshView is skipped.
        if (intent.hasExtra("Film2ScheInfoBean")) {
            mFilmTicketBean = intent.getSerializableExtra("Film2ScheInfoBean") as Film2ScheInfoBean
        }
        if (intent.hasExtra("SeatListInfo")) {
            seatsList = intent.getParcelableArrayListExtra("SeatListInfo")
            // seatsList is dereferenced here without a null check, so this loop expects the extra
            // to hold a list whenever the key is present.
            for (seat in seatsList!!){
                Logs.d("======得到的======(seat.seatAreas == null)?=" + (seat.seatAreas==null))
            }
        }
        if (intent.hasExtra("Cinema2InfoBean")) {
            mCinemaInfoBean = intent.getSerializableExtra("Cinema2InfoBean") as Cinema2InfoBean
        }
        if (intent.hasExtra("Film2InfoBean")) {
            mFilmInfoBean = intent.getSerializableExtra("Film2InfoBean") as Film2InfoBean
        }

        setTitleName(getString(R.string.confirm_order))
        // findView must run before refreshView, because refreshView writes to the lateinit views
        // and may call onCheckClick through checkOneHourTimeOut.
        findView()
        refreshView()
        // Both requests are asynchronous; their results come back later through
        // loadCountDataSuccess and loadRechargeTipInfo.
        mPresenter.loadCountData()
        mPresenter.loadTipInfo()//获取购票提示信息
    }

    /**
     * Counts tickets, not list entries: a lovers seat holds two people and counts twice, so three
     * seats with one lovers seat give 4, and a null or empty list gives 0.
     */
    private fun getTotalSeatCount(): Int {
        var totalTicketCount = 0
        if (seatsList == null || seatsList!!.isEmpty()) {
            return totalTicketCount
        }
        for (i in seatsList!!.indices) {
            val seat = seatsList!![i]
            if (seat != null) {
                totalTicketCount++
                if (seat.isLoversSeat) {
                    totalTicketCount++
                }
            }
        }
        return totalTicketCount
    }

    /**
     * Runs after mPresenter.recordFilmTicket succeeds. In JingJia mode it hands the recorded id
     * and the phone number to the bidding screen; in every other mode it goes straight on to
     * submitOrder.
     */
    override fun recordFilmTicket(strBean: RecordFilmTicketStrBean) {
        if (strBean.isSuccess(this@BuyFilm2OrderActivity)) {
            mRecordFilmTicketBean = strBean.data

            if (selectCheckBox == chbJingJia) {
                val strPhone = tvPhoneNum.text.toString()
                // Every value passed on with !! is checked here first, so the bidding screen is
                // opened only when the record id, the phone, the showing, the film and a non-empty
                // seat list are all present.
                if (mRecordFilmTicketBean != null && !StringUtil.isEmpty(mRecordFilmTicketBean!!.id) && !StringUtil.isEmpty(strPhone) && mFilmTicketBean != null && mFilmInfoBean != null) {
                    if (seatsList != null && !seatsList!!.isEmpty()) {
                        BiddingBuyOrderActivity.start(this, mFilmTicketBean!!, seatsList!!, mFilmInfoBean!!, mRecordFilmTicketBean!!.id!!, strPhone)
                    }

                }
            } else {
                submitOrder()
            }
        }
    }

    /**
     * After the balance arrives, the price panel is redrawn so the deduction line and the TeHui
     * payable amount reflect the real number of points.
     */
    override fun loadCountDataSuccess(countData: CountSubBean?) {
        if (countData!!.isSuccess) {
            val bean = countData.data
            mPersonPinganNumber = bean.point
            refreshNeedPayView()
        }
    }

    /**
     * On success this activity opens the payment screen with the order bean and then finishes, so
     * going back does not return to the confirmation page.
     */
    override fun submitFilmTicketOrderView(strBean: PayOrderStrBean) {
        if (strBean.isSuccess(this)) {
            val payBean = strBean.data
            if (payBean != null) {
                val intent = Intent(mContext, PayOrderActivity::class.java)
                intent.putExtra("PayStyle", "18")
                intent.putExtra("MerchantId", "1")
                if (!StringUtil.isEmpty(payBean.title)) {
                    intent.putExtra("OrderInfoTitle", payBean.title)
                }
                val bundle = Bundle()
                bundle.putSerializable("OrderPayBean", payBean)
                intent.putExtras(bundle)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * The string template turns data into its string form, which diaplayBuyTicketTipWindow later
     * shows in the popup.
     */
    override fun loadRechargeTipInfo(strBean: RechargeTipInfoBean, status: String) {
        if (strBean.isSuccess) {
            mBuyTicketTip = "${strBean.data}"
        }
    }

    /**
     * Fills the static order details once, from whichever of the three intent beans are present;
     * the prices shown here do not change when the mode changes, only refreshNeedPayView's fields
     * do.
     */
    private fun refreshView() {
        if (mFilmTicketBean != null) {
            tvFilmName.text = mFilmTicketBean!!.filmName
            val day = DateTimeUtil.getThisWeeksWidthToday(mFilmTicketBean!!.showTime)
            val content = mFilmTicketBean!!.showTime
            val versionType = mFilmTicketBean!!.showVersionType
            // Joins the weekday label, the show time, the version type in brackets and the
            // duration, with the duration label and minute unit taken from resources.
            tvTime.text = day + content + "(" + versionType + ")" + getString(R.string.duration_time) + mFilmTicketBean!!.duration + getString(R.string.minue)

            val totalTicketCount = getTotalSeatCount()
            tvCinameName.text = mFilmTicketBean!!.cinemaName
            tvSeatInfo.text = mFilmTicketBean?.hallName + getSeatPieceName()

            // The settle price is shown as both the total and the TeHui price, and the market
            // price as the original total and the KuaiSu price.
            val needSettlePrice = SeatPriceUtil.getSettlePrice(mFilmTicketBean, seatsList)
            val originPrice = SeatPriceUtil.getMarketPrice(mFilmTicketBean, seatsList)
            tvTotalOriginPrice.text = getString(R.string.money_tag) + NumberUtil.removeDouble0(originPrice)
            tvTotalPrice.text = getString(R.string.money_tag) + NumberUtil.removeDouble0(needSettlePrice)
            tvTeHuiPrice.text = getString(R.string.money_tag) + NumberUtil.removeDouble0(needSettlePrice)
            tvKuaiSuPrice.text = getString(R.string.money_tag) + NumberUtil.removeDouble0(originPrice)

            // The saving shown is the market price minus the settle price for all seats, for
            // example 90 - 70 = 20.
            val youhuiPrice = originPrice - needSettlePrice
            tvYouhuiSum.text = getString(R.string.youhui_money_tab) + NumberUtil.removeDouble0(youhuiPrice)
            tvTicketPrice.text = getString(R.string.film_ticket_count, totalTicketCount.toString())
            // Runs last, so a showing within the hour can still switch the page to KuaiSu after
            // the prices are filled in.
            checkOneHourTimeOut()
        }
        if (mCinemaInfoBean != null) {
            tvCinameAddress.text = mCinemaInfoBean?.address
        }
        if (mFilmInfoBean != null) {
            val picStr = mFilmInfoBean!!.pic
            if (!StringUtil.isEmpty(picStr)) {
                Glide.with(mContext).load(MySelfGlideUrl(picStr).MySelfGlideUrl())
                        .placeholder(R.mipmap.nav_default_icon).error(R.mipmap.nav_default_icon)
                        .into(imgIcon)
            }
        }
        if (!StringUtil.isEmpty(DemoCache.getUserPhone())) {
            tvPhoneNum.setText(DemoCache.getUserPhone())
        }
    }

    /**
     * When the showing starts within 60 * 60 of now, covers the discount area with the overlay and
     * timeout image and forces KuaiSu, because TeHui and JingJia cannot be bought that late.
     */
    private fun checkOneHourTimeOut() {
        if (mFilmTicketBean == null) {
            return
        }
        if (!CompareTimeUtil.compareCurTimeMoreThan(mFilmTicketBean!!.showTime, 60 * 60)) {
            viewZheZhao.visibility = View.VISIBLE
            imgTimeOut.visibility = View.VISIBLE
            chbTeHui.isChecked = false
            chbJingJia.isChecked = false
            chbKuaiSu.isChecked = true
            // onCheckClick sets selectCheckBox and the checked states itself; the three explicit
            // setChecked calls above give the same result.
            onCheckClick(chbKuaiSu)
        }
    }

    /**
     * Builds the seat label shown after the hall name: entries are comma-separated, and a lovers
     * seat adds its partner's seatNo to the same entry.
     */
    private fun getSeatPieceName(): String {
        var name = ""
        val count = if (seatsList == null) 0 else seatsList!!.size
        for (i in 0 until count) {
            val seat = seatsList!![i]
            if (seat != null) {
                if (!StringUtil.isEmpty(name)) {
                    name += ","
                }
                name += seat.seatNo
                if (seat.isLoversSeat && seat.qlRSeatBean != null) {
                    name += seat.qlRSeatBean!!.seatNo
                }
            }
        }
        return name
    }

    /**
     * Recomputes the payable amount and the discount for the current mode. It is called when the
     * mode changes, when the deduction box is toggled and when the point balance arrives.
     */
    private fun refreshNeedPayView() {
        if (mFilmTicketBean == null) {
            return
        }
        var needSettlePrice = SeatPriceUtil.getSettlePrice(mFilmTicketBean, seatsList)
        val originPrice = SeatPriceUtil.getMarketPrice(mFilmTicketBean, seatsList)

        SeatPriceUtil.getMaxDeductionAmount(mFilmTicketBean, seatsList)
        val maxUsePingAnNumber = SeatPriceUtil.getMaxUsePingAnBeanNumber(mFilmTicketBean, seatsList)
        // Caps the points at what the user owns; for example, a cap of 500 with a balance of 200
        // gives 200, and a balance of 800 gives 500.
        mPayOrderPingAnNumber = if (maxUsePingAnNumber > mPersonPinganNumber) {
            mPersonPinganNumber
        } else {
            maxUsePingAnNumber
        }
        // Converts the point count into a money amount, and the deduction label shows both the
        // count and that amount.
        val displayDikouAmoun = DisplayPingAnInfoUtil.dikouAmount(mPayOrderPingAnNumber)
        tvDikou.text = getString(R.string.used_pinandou_can_youhui, mPayOrderPingAnNumber.toString(), NumberUtil.removeDouble0(displayDikouAmoun))


        // In TeHui the settle price applies and, if the deduction box is ticked, the point amount
        // is taken off as well; for example, market 90, settle 70 and a deduction of 5 give a
        // payable 65 and a discount of 25.
        if (selectCheckBox == chbTeHui) {
            var youhuiPrice = originPrice - needSettlePrice
            if (chbDikou.isChecked) {
                youhuiPrice += displayDikouAmoun
                needSettlePrice -= displayDikouAmoun
            }
            tvPayPrice.text = NumberUtil.removeDouble0(Math.abs(needSettlePrice))
            tvDiscountPrice.text = getString(R.string.discounted_money_tab) + NumberUtil.removeDouble0(youhuiPrice)
        } else if (selectCheckBox == chbKuaiSu) {
            tvPayPrice.text = NumberUtil.removeDouble0(Math.abs(originPrice))
            tvDiscountPrice.text = getString(R.string.discounted_money_tab) + NumberUtil.removeDouble0(0.0)
        } else {
            tvPayPrice.text = NumberUtil.removeDouble0(originPrice)
            tvDiscountPrice.text = getString(R.string.discounted_money_tab) + "0"
        }
    }

    /**
     * Binds every view, wires up the listeners and sets the default mode. The listeners call
     * refreshNeedPayView and onCheckClick, so they are attached only after all the views above are
     * bound.
     */
    private fun findView() {
        tvBuyOrder = findViewById<View>(R.id.tv_film_buy_order) as TextView
        tvPhoneNum = findViewById<View>(R.id.tv_film_order_confirm_phone) as EditText
        tvFilmName = findViewById<View>(R.id.tv_film_order_confirm_title) as TextView
        tvTicketPrice = findViewById<View>(R.id.tv_film_order_confirm_count) as TextView
        imgIcon = findViewById<View>(R.id.img_film_order_confirm_icon) as RoundedImageView
        tvTime = findViewById<View>(R.id.tv_film_order_confirm_time) as TextView
        tvSeatInfo = findViewById<View>(R.id.tv_film_order_confirm_seat) as TextView
        tvCinameName = findViewById<View>(R.id.tv_film_order_confirm_film_name) as TextView
        tvCinameAddress = findViewById<View>(R.id.tv_film_order_confirm_address) as TextView
        tvPayPrice = findViewById<View>(R.id.tv_buy_film_order_price) as TextView
        tvDiscountPrice = findViewById<View>(R.id.tv_buy_film_order_discount_price) as TextView
        tvDikou = findViewById<View>(R.id.tv_film_order_confirm_discount_dikou) as TextView
        chbDikou = findViewById<View>(R.id.chb_film_order_confirm_dikou) as CheckBox
        tvTotalPrice = findViewById<View>(R.id.tv_film_order_confirm_discount_total) as TextView
        tvTotalOriginPrice = findViewById<View>(R.id.tv_buy_film2_order_total_price) as TextView
        tvTeHuiPrice = findViewById<View>(R.id.tv_buy_film2_order_tehui_price) as TextView
        tvKuaiSuPrice = findViewById<View>(R.id.tv_buy_film2_order_kuaisu_price) as TextView
        chbTeHui = findViewById<View>(R.id.chb_buy_film2_tehui) as CheckBox
        chbJingJia = findViewById<View>(R.id.chb_buy_film2_jingjia) as CheckBox
        chbKuaiSu = findViewById<View>(R.id.chb_buy_film2_kuaisu) as CheckBox
        rlayoutDikou = findViewById<View>(R.id.rlayout_buy_film2_order_pingan_dk) as RelativeLayout
        layoutConfirPrice = findViewById<View>(R.id.layout_film_order_confirm_price) as LinearLayout
        tvWaitJingjiaTab = findViewById<View>(R.id.tv_buy_film_order_wait_jingjia_tab) as TextView
        tvYouhuiSum = findViewById<View>(R.id.tv_buy_film2_order_youhui_sum) as TextView
        switch = findViewById<View>(R.id.switch_buy_film2_order_tiaozuo) as Switch
        tvBuyTicketTip = findViewById<View>(R.id.tv_buy_film2_order_buyticket_tip) as TextView
        rlayoutYH = findViewById<View>(R.id.rlayout_buy_film2_order_youhui) as RelativeLayout
        viewZheZhao = findViewById<View>(R.id.view_buy_film2_order_zhezhao) as RelativeLayout
        imgTimeOut = findViewById<View>(R.id.img_buy_film2_timeout) as ImageView

        // throttleFirst ignores further taps for one second after the first, so a quick double tap
        // cannot send two record requests.
        tvBuyOrder.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            //先要判断是否时间过期（小于1小时）是的话，自动切换为快速购票；
            var compareHour = 60 * 60//不能买票的时间,小于为小于1小时不能下单，大于等于1小时可以下单
            if (mFilmTicketBean != null) {
                // Under an hour before the showing, TeHui and JingJia are blocked: the page is
                // switched to KuaiSu and this tap is dropped, so the user must tap again to buy.
                if (!CompareTimeUtil.compareCurTimeMoreThan(mFilmTicketBean!!.showTime, compareHour)) {//小于1小时时间（无法购票）
                    if (selectCheckBox == chbTeHui || selectCheckBox == chbJingJia) {
                        checkOneHourTimeOut()
                        return@subscribe
                    }
                }
            }
            // The stop time is in minutes and is turned into the same unit as the 60 * 60 check
            // above; for example, 30 becomes 1800. Inside this window no mode may buy, and the
            // toast shows the minute count.
            val movieStopTime = PreferenceConfig.getMovieStopTime()
            compareHour = movieStopTime * 60
            //限制是否可以购买电影票
            if (mFilmTicketBean != null) {
                if (!CompareTimeUtil.compareCurTimeMoreThan(mFilmTicketBean!!.showTime, compareHour)) {
                    ToastHelper.showToast(mContext, getString(R.string.less_than_30_minutes_from_film, movieStopTime.toString()))
                    return@subscribe
                }
            }
            // buildFilmSubBean returns null and shows its own toast on a bad phone number, so a
            // null result simply ends the tap.
            val subBean = buildFilmSubBean()
            if (subBean != null) {
                mPresenter.recordFilmTicket(subBean)
            }
        }
        // Toggling the deduction box changes only the TeHui amounts, but the whole panel is
        // redrawn.
        chbDikou.setOnCheckedChangeListener { compoundButton, b -> refreshNeedPayView() }
        chbTeHui.setOnClickListener { view -> onCheckClick(view as CheckBox) }
        chbJingJia.setOnClickListener { view -> onCheckClick(view as CheckBox) }
        chbKuaiSu.setOnClickListener { view -> onCheckClick(view as CheckBox) }
        tvBuyTicketTip.setOnClickListener { diaplayBuyTicketTipWindow() }
        // A click has already flipped the switch, so isChecked being false means the user just
        // turned seat adjustment off; showTiaoZuoDialog turns it back on and asks for
        // confirmation.
        switch.setOnClickListener {
            if (!switch.isChecked) {
                showTiaoZuoDialog()
            }
        }
        // Waits for the first layout pass so rlayoutYH has a real height, then sizes the timeout
        // overlay to cover it exactly. The listener removes itself so this runs only once.
        rlayoutYH.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                rlayoutYH.viewTreeObserver.removeGlobalOnLayoutListener(this)
                val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rlayoutYH.height)
                params.height = rlayoutYH.height
                viewZheZhao.layoutParams = params
                Logs.i("===2=======viewZheZhao.layoutParams.height=" + viewZheZhao.layoutParams.height + "  rlayoutYH.height=" + rlayoutYH.height)
            }
        })
        // TeHui is the default mode; the layout's starting checkbox states are not changed here.
        selectCheckBox = chbTeHui
    }

    /**
     * Makes the three mode boxes behave like radio buttons: it clears all of them and resets the
     * shared panels, then turns back on only what the chosen mode needs. Only TeHui shows the
     * deduction row, and JingJia swaps the price panel for the waiting-for-bid label.
     */
    private fun onCheckClick(view: CheckBox) {
        chbTeHui.isChecked = false
        chbKuaiSu.isChecked = false
        chbJingJia.isChecked = false

        rlayoutDikou.visibility = View.GONE
        layoutConfirPrice.visibility = View.VISIBLE
        tvWaitJingjiaTab.visibility = View.GONE
        if (view == chbTeHui) {
            chbTeHui.isChecked = true
            rlayoutDikou.visibility = View.VISIBLE
            selectCheckBox = chbTeHui

            tvBuyOrder.text = getString(R.string.immediate_payment)
            tvDiscountPrice.visibility = View.VISIBLE
        } else if (view == chbKuaiSu) {
            chbKuaiSu.isChecked = true
            selectCheckBox = chbKuaiSu
            tvBuyOrder.text = getString(R.string.immediate_payment)
            tvDiscountPrice.visibility = View.VISIBLE
        } else if (view == chbJingJia) {
            chbJingJia.isChecked = true
            selectCheckBox = chbJingJia
            tvBuyOrder.text = getString(R.string.submit_order)
            tvDiscountPrice.visibility = View.GONE
            layoutConfirPrice.visibility = View.GONE
            tvWaitJingjiaTab.visibility = View.VISIBLE
        }
        refreshNeedPayView()
    }

    /**
     * Turns the switch back on at once and leaves it on unless the user confirms, in which case
     * OnSureClick turns it off. The dialog is built once and reused, and it is not shown while the
     * activity is finishing.
     */
    private fun showTiaoZuoDialog() {
        switch.isChecked = true
        if (tipDialog == null) {
            tipDialog = TipDialog(mContext, getString(R.string.seat_adjust_close_tip),
                    getString(R.string.insist_on_closing), getString(R.string.think_about_it))
        }
        if (tipDialog != null) {
            tipDialog!!.setOnTipDialogClick(object : TipDialog.OnTipDialogHandler {
                override fun OnSureClick(dialog: TipDialog?) {
                    switch?.setChecked(false)
                }
            })
        }
        if (!isFinishing) {
            tipDialog?.show()
        }
    }

    /**
     * 显示购票提示信息
     */
    private fun diaplayBuyTicketTipWindow() {
        // Does nothing until the tip text has loaded. The window is created once, and each time it
        // gets the latest text and is placed at the bottom, raised by the navigation bar height.
        if (StringUtil.isEmpty(mBuyTicketTip)) {
            return
        }
        if (buyTicketTipWindow == null) {
            buyTicketTipWindow = CinameBuyTicketWindow(this)
        }
        buyTicketTipWindow!!.setTipContent(mBuyTicketTip)
        buyTicketTipWindow!!.showLocation(findViewById(R.id.constraintlayout_buy_film2_order), Gravity.BOTTOM, 0, GetNavigationBarHeight.getNavigationBarHeight(this))
    }

    /**
     * Returns null, without a toast, if any intent bean is missing, and with a toast if the phone
     * is empty or fails PhoneNumUtil.isMobileNO. Otherwise it copies the showing, film, cinema and
     * seat data into a new request bean.
     */
    private fun buildFilmSubBean(): RecordFilmTickSubBean? {
        if (mFilmTicketBean == null || mCinemaInfoBean == null || mFilmInfoBean == null) {
            return null
        }
        val strPhone = tvPhoneNum.text.toString()
        if (StringUtil.isEmpty(strPhone)) {
            ToastHelper.showToast(mContext, getString(R.string.please_input_phone_number))
            return null
        } else if (!PhoneNumUtil.isMobileNO(strPhone)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_sure_phone_number))
            return null
        }
        val subBean = RecordFilmTickSubBean()
        subBean.cinemaId = mFilmTicketBean!!.cinemaId
        subBean.showId = mFilmTicketBean!!.showId
        subBean.reservedPhone = strPhone

        val totalTicketCount = getTotalSeatCount().toDouble()
        // Multiplies the ticket count by netPrice and divides by 100; for example, 2 tickets at
        // 4500 give "90.0".
        subBean.marketTotalPrice = (totalTicketCount * mFilmTicketBean!!.netPrice  / 100).toString()
        subBean.filmName = mFilmTicketBean!!.filmName
        subBean.filmCover = mFilmInfoBean!!.pic
        subBean.filmNo = mFilmInfoBean!!.filmId
        subBean.hallName = mFilmTicketBean!!.hallName
        subBean.startTime = mFilmTicketBean!!.showTime
        subBean.copyType = mFilmTicketBean!!.showVersionType
        subBean.copyLanguage = mFilmTicketBean!!.language
        subBean.totalTime = mFilmTicketBean!!.duration.toString()
        subBean.buyNum = getTotalSeatCount().toString()
        subBean.cinemaName = mCinemaInfoBean!!.cinemaName
        subBean.cinemaAddress = mCinemaInfoBean!!.address
        subBean.cinemaLat = mCinemaInfoBean!!.latitude.toString()
        subBean.cinemaLon = mCinemaInfoBean!!.longitude.toString()
        subBean.lockDateTime = DateTimeUtil.getCurTime()

        // The order type codes are: TeHui "1", JingJia "2", and KuaiSu or anything else "0".
        if (selectCheckBox == chbTeHui) {
            subBean.orderType = "1"
        } else if (selectCheckBox == chbJingJia) {
            subBean.orderType = "2"
        } else {
            subBean.orderType = "0"
        }
        if (selectCheckBox == chbTeHui) {
            //最大优惠金额
            val originPrice = mFilmTicketBean!!.netPrice 
            val needSettlePrice = mFilmTicketBean!!.settlePrice 
            val youhuiPrice = originPrice / 100 - needSettlePrice
            // The per-ticket saving, netPrice (in fen) in yuan minus settlePrice, is multiplied by
            // the ticket count, so a lovers seat counts twice.
            subBean.maxDiscountAmount = (youhuiPrice * getTotalSeatCount()).toString()

            //颠豆
            val disPlayDouDi = DisplayPingAnInfoUtil.dikouAmount(mPayOrderPingAnNumber)
            subBean.maxDeductionAmount = disPlayDouDi.toString()
            // The points are sent only when some can be used and the deduction box is ticked;
            // otherwise only the maximum deduction amount is sent.
            if (mPayOrderPingAnNumber > 0) {
                if (chbDikou.isChecked) {
                    subBean.maxUsePingAnBeanNumber = mPayOrderPingAnNumber.toString()
                }
            }
        }
        // The switch is sent as "1" or "0", so the server knows whether the user will accept a
        // changed seat.
        subBean.acceptChangeSeat = if (switch.isChecked) "1" else "0"

        // Seat numbers, ids and names are joined with commas and areas with "|", in list order,
        // for example seatId "11,12" and seatArea "A|A" for two seats.
        val seatNumbers = StringBuilder()
        val seatIds = StringBuilder()
        val seatPieceNames = StringBuilder()
        val seatAreas = StringBuilder()

        val count = if (seatsList == null) 0 else seatsList!!.size
        for (i in 0 until count) {
            val seatTemp = seatsList!![i]
            if (seatTemp != null) {
                // The comma check looks only at seatIds, so all three comma lists get their
                // separators together and stay aligned.
                if (!StringUtil.isEmpty(seatIds.toString())) {
                    seatNumbers.append(",")
                    seatIds.append(",")
                    seatPieceNames.append(",")
                }
                if (!StringUtil.isEmpty(seatAreas.toString())) {
                    seatAreas.append("|")
                }
                seatNumbers.append(seatTemp.seatNo)
                seatIds.append(seatTemp.seatId)
                seatPieceNames.append(seatTemp.seatNo)
                seatAreas.append(seatTemp.area)

                // A lovers seat adds its partner as a separate entry right after it, so one list
                // item gives two ids, numbers and areas.
                if (seatTemp.isLoversSeat && seatTemp.qlRSeatBean != null) {
                    if (!StringUtil.isEmpty(seatIds.toString())) {
                        seatNumbers.append(",")
                        seatIds.append(",")
                        seatPieceNames.append(",")
                    }
                    if (!StringUtil.isEmpty(seatAreas.toString())) {
                        seatAreas.append("|")
                    }
                    seatNumbers.append(seatTemp.qlRSeatBean!!.seatNo)
                    seatPieceNames.append(seatTemp.qlRSeatBean!!.seatNo)
                    seatIds.append(seatTemp.qlRSeatBean!!.seatId)
                    seatAreas.append(seatTemp.qlRSeatBean!!.area)
                }
            }
        }
        subBean.seatNo = seatNumbers.toString()
        subBean.seatId = seatIds.toString()
        subBean.seatPieceName = seatPieceNames.toString()
        subBean.seatArea = seatAreas.toString()
        return subBean
    }

    /**
     * Submits the payment order for the ticket that recordFilmTicket saved. The channel is "3",
     * the order type is always "1" and the business type is "18"; the points go into the buy-info
     * set only in TeHui with the deduction box ticked.
     */
    fun submitOrder() {
        if (mRecordFilmTicketBean == null) {
            return
        }
        val submitSubBean = FilmTicketOrderSubBean()
        submitSubBean.orderChannel = "3"
        submitSubBean.orderType = "1"

        val buyInfoSets = ArrayList<FilmTicketOrderSubBean.BuyInfoSetBean>()
        val buyInfoSetBean = FilmTicketOrderSubBean.BuyInfoSetBean()
        buyInfoSetBean.phone = mRecordFilmTicketBean!!.reservedPhone
        buyInfoSetBean.orderBusinessType = "18"


        if (selectCheckBox == chbTeHui) {
            if (chbDikou.isChecked) {
                buyInfoSetBean.pingAnNumber = mPayOrderPingAnNumber.toString()
            }
        }
        buyInfoSets.add(buyInfoSetBean)


        val goodsSets = ArrayList<FilmTicketOrderSubBean.GoodsSetBean>()
        val goodSet = FilmTicketOrderSubBean.GoodsSetBean()
        // The recorded ticket id becomes the only product in the goods set, which is attached to
        // the single buy-info entry.
        goodSet.productId = mRecordFilmTicketBean!!.id
        goodsSets.add(goodSet)
        buyInfoSetBean.goodsSet = goodsSets
        submitSubBean.buyInfoSet = buyInfoSets
        mPresenter.submitFilmOrder(submitSubBean)
    }

    /**
     * Any activity started for a result that returns RESULT_OK also closes this page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    companion object {
        /**
         * The only shown way in: it puts all four beans under the keys that initView reads, with
         * the seat list stored as a parcelable list.
         */
        fun start(context: Context, film2ScheInfoBean: Film2ScheInfoBean, seatsList: ArrayList<Seat2Bean>, cinemaInfoBean: Cinema2InfoBean, filmInfoBean: Film2InfoBean) {
            val intent = Intent(context, BuyFilm2OrderActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("Film2ScheInfoBean", film2ScheInfoBean)
            bundle.putParcelableArrayList("SeatListInfo", seatsList)
            bundle.putSerializable("Cinema2InfoBean", cinemaInfoBean)
            bundle.putSerializable("Film2InfoBean", filmInfoBean)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }


    /**
     * BaseActivity inflates this layout; findView looks up its ids, including
     * constraintlayout_buy_film2_order, which is used as the tip window's anchor.
     */
    override fun contentViewId(): Int {
        return R.layout.activity_buy_film2_order
    }
}
