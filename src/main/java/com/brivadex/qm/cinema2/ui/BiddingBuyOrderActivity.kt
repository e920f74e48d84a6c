/*
 * Shows a bidding film-ticket order screen. It reads the schedule, seats, film, product id and
 * phone from the launching intent and fills the order views, then asks the presenter for the
 * current bidding price. The first successful price starts a 60-second bidding countdown on
 * mHandler, while requestHandler asks again every 5 seconds until the 12-request budget in
 * mRefreshFrequency is used up. At zero, biddingPriceEnd switches to the wait-pay layout and
 * waitPayHandler counts down 300 seconds, closing the screen when it reaches zero. Paying,
 * cancelling and that timeout all call destory, so no timer message keeps running; a successful
 * submit passes the order on to PayOrderActivity.
 */
package com.brivadex.qm.cinema2.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.bean.PayOrderStrBean
import com.brivadex.qm.booking.ui.PayOrderActivity
import com.brivadex.qm.cinema.model.entity.FilmTicketOrderSubBean
import com.brivadex.qm.cinema.view.FilmTicketSubmitOrderView
import com.brivadex.qm.cinema2.bean.BiddingPriceBean
import com.brivadex.qm.cinema2.bean.Film2InfoBean
import com.brivadex.qm.cinema2.bean.Film2ScheInfoBean
import com.brivadex.qm.cinema2.bean.Seat2Bean
import com.brivadex.qm.cinema2.presenter.BiddingBuyOrderPresenter
import com.brivadex.qm.cinema2.util.SeatPriceUtil
import com.brivadex.qm.cinema2.view.LoadFilm2BiddingPriceView
import com.brivadex.qm.util.DateTimeUtil
import com.brivadex.qm.util.MySelfGlideUrl
import com.brivadex.qm.util.NumberUtil
import com.brivadex.qm.window.dialog.TipDialog

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer

class BiddingBuyOrderActivity : BaseActivity(), View.OnClickListener, LoadFilm2BiddingPriceView,
    FilmTicketSubmitOrderView {

    /**
     * Time in milliseconds of the last back press that opened the cancel dialog; onKeyDown
     * compares each new press against it.
     */
    var firstClick: Long = 0
    lateinit var tvFilmName: TextView
    lateinit var tvTicketPrice: TextView
    lateinit var imgIcon: RoundedImageView
    lateinit var tvTime: TextView
    lateinit var tvSeatInfo: TextView
    lateinit var tvCinameName: TextView
    lateinit var tvTotalOriginPrice: TextView //市场价
    lateinit var tvWaitPayPrice: TextView //待支付价
    lateinit var tvPayPrice: TextView //支付价
    lateinit var tvCreateTime: TextView //订单创建时间
    lateinit var tvBiddingTime: TextView //竞价时间
    lateinit var tvBiddingPrice: TextView //当前竞价
    lateinit var tvCancelOrder: TextView
    lateinit var tvCancelOrder1: TextView
    lateinit var tvStartTime: TextView //竞价开始时间
    lateinit var tvWaitPayTime: TextView
    lateinit var tvWaitPayCountDown: TextView
    lateinit var layoutBiddingInfo: LinearLayout
    lateinit var layoutWaitPayInfo: LinearLayout

    var mFilmTicketBean: Film2ScheInfoBean? = null
    var seatsList: ArrayList<Seat2Bean>? = null
    var mFilmInfoBean: Film2InfoBean? = null
    var mId: String? = null
    var mPhoneNumber: String? = null
    val mPresenter = BiddingBuyOrderPresenter(this, this)
    /**
     * Latest price from the presenter. refreshBiddingPrice ignores it until it is above zero, so
     * the 0.00 start value never reaches the price views.
     */
    var mBiddingPrice = 0.00
    /**
     * Length of the bidding countdown in seconds. It is placed in the first mHandler message, and
     * each tick decrements it before showing it.
     */
    var mBiddingTime_CoutDown = 60
    var mRefreshFrequencyInterval = 5//每5s请求一次
    /**
     * Request budget worked out once when the object is created: 60 / 5 = 12. Each
     * startLoadBiddingPrice call uses one, so at most 12 price requests are sent however long the
     * screen stays open.
     */
    var mRefreshFrequency = mBiddingTime_CoutDown / mRefreshFrequencyInterval
    /**
     * Seconds the wait-pay countdown runs after bidding ends; 299 is shown first as "04:59".
     */
    var mWaitPay_CoutDown = 300
    var mCancelTip: TipDialog? = null

    override fun contentViewId(): Int {
        return R.layout.activity_bidding_buy_order
    }

    /**
     * Extras are read before findView and refreshView, because refreshView draws from these beans.
     * Any missing extra leaves its field null, and the matching part of the screen stays blank.
     */
    override fun initView() {
        setTitleName(getString(R.string.confirm_order))
        if (intent.hasExtra("Film2ScheInfoBean")) {
            mFilmTicketBean = intent.getSerializableExtra("Film2ScheInfoBean") as Film2ScheInfoBean
        }
        if (intent.hasExtra("SeatList")) {
            seatsList = intent.getParcelableArrayListExtra<Seat2Bean>("SeatList")
        }
        if (intent.hasExtra("Film2InfoBean")) {
            mFilmInfoBean = intent.getSerializableExtra("Film2InfoBean") as Film2InfoBean
        }

        if (intent.hasExtra("ID")) {
            mId = intent.getStringExtra("ID")
        }

        if (intent.hasExtra("Phone")) {
            mPhoneNumber = intent.getStringExtra("Phone")
        }

        findView()
        refreshView()
        // Sends the first price request. Later requests are only scheduled from a successful
        // loadBiddingPrice response.
        startLoadBiddingPrice()
    }
    /**
     * Set by the first successful price response, so later responses do not start a second bidding
     * countdown.
     */
    var mCoutDownStart = false //是否开始倒计时
    /**
     * Ticks the bidding countdown once per second. It decrements the count carried in msg.obj,
     * draws it as mm:ss and posts itself again with the new count. When the count reaches zero,
     * biddingPriceEnd runs and no further tick is posted.
     */
    var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            var cout = msg.obj as Int
            cout--
            when {
                // Minutes come from integer division, and the seconds get a leading zero below 10.
                // For example, 59 shows as "00:59", and 120 gives sec 0 and shows "02:00".
                cout >= 10 -> {
                    val sec = cout % 60
                    val t: String?
                    t = if (sec >= 10) {
                        "0" + (cout / 60).toString() + ":" + sec.toString()
                    } else {
                        "0" + (cout / 60).toString() + ":" + "0" + sec.toString()
                    }
                    tvBiddingTime.text = t.toString()
                }
                cout == 0 -> {
                    tvBiddingTime.text = "00:00"
                    //竞价结束
                    biddingPriceEnd()
                }
                else -> {
                    // Counts 1 to 9 skip the division and show as "00:01" to "00:09".
                    tvBiddingTime.text = "00:0$cout"
                }
            }
            if (cout > 0) {
                val hmsg: Message = this.obtainMessage()
                hmsg.obj = cout
                hmsg.what = 0
                this.sendMessageDelayed(hmsg, 1000)
            }
        }
    }
    /**
     * Each message sent by loadBiddingPrice triggers one more price request while budget remains.
     * startLoadBiddingPrice checks and decrements the same budget again.
     */
    var requestHandler: Handler = object : Handler(){
        override fun handleMessage(msg: Message) {
            if(mRefreshFrequency > 0){
                startLoadBiddingPrice()
            }
        }
    }

    /**
     * Same per-second tick as mHandler, used for the pay deadline. At zero it removes every
     * pending timer message and closes the screen.
     */
    var waitPayHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            var cout = msg.obj as Int
            cout--
            when {
                cout >= 10 -> {
                    val sec = cout % 60
                    val t = if (sec >= 10) {
                        "0" + (cout / 60).toString() + ":" + sec.toString()
                    } else {
                        "0" + (cout / 60).toString() + ":" + "0" + sec.toString()
                    }
                    tvWaitPayCountDown.text = t
                }
                cout == 0 -> {
                    tvWaitPayCountDown.text = "00:00"
                    destory()
                    finish()
                }
                else -> {
                    tvWaitPayCountDown.text = "00:0$cout"
                }
            }
            if (cout > 0) {
                val hmsg: Message = this.obtainMessage()
                hmsg.obj = cout
                hmsg.what = 0
                this.sendMessageDelayed(hmsg, 1000)
            }
        }
    }

    /**
     * One request costs one unit of budget, even when mId is null and nothing is sent.
     */
    private fun startLoadBiddingPrice(){
        if(mRefreshFrequency > 0){
            mRefreshFrequency--
            mId?.let {
                mPresenter.loadBiddingPrice(it)
            }
        }
    }

    /**
     * Called only when the bidding countdown reaches zero. It hides the bidding block, stamps the
     * current time as the wait-pay start and sends the first wait-pay tick right away.
     */
    private fun biddingPriceEnd(){
        layoutBiddingInfo.visibility = View.GONE
        layoutWaitPayInfo.visibility = View.VISIBLE
        tvWaitPayTime.text = DateTimeUtil.getCurTime()
        val msg = waitPayHandler.obtainMessage()
        msg.obj = mWaitPay_CoutDown
        msg.what = 0
        waitPayHandler.sendMessage(msg)
    }

    /**
     * Fills the static part of the order from the intent beans. Before any bid arrives, the
     * bidding price shows the market price with a discount of "0"; refreshBiddingPrice replaces
     * that text later.
     */
    private fun refreshView() {
        mFilmTicketBean?.let {
            tvFilmName.text = it.filmName
            val todayOrTomorrow = DateTimeUtil.getThisWeeksWidthToday(it.showTime)
            tvTime.text =
                todayOrTomorrow + it.showTime + "(" + it.showVersionType + ")" + getString(R.string.duration_time) + it.duration + getString(
                    R.string.minue
                )
            // Couples count as two tickets here; see getTotalSeatCount.
            val count = getTotalSeatCount()
            tvCinameName.text = it.cinemaName
            tvSeatInfo.text = it.hallName + getSeatPieceName()
            val marketPrice = SeatPriceUtil.getMarketPrice(mFilmTicketBean, seatsList)
            tvTotalOriginPrice.text =
                getString(R.string.market_price_of_film) + NumberUtil.removeDouble0(marketPrice)
            tvTicketPrice.text = getString(R.string.film_ticket_count, count.toString())
            tvBiddingPrice.text =
                getString(R.string.money_tag) + marketPrice + getString(
                    R.string.total_youhui_amount,
                    "0"
                )
        }
        mFilmInfoBean?.let {
            val urlStr: String? = it.pic
            if (!StringUtil.isEmpty(urlStr)) {
                Glide.with(mContext)
                    .load(MySelfGlideUrl(urlStr).MySelfGlideUrl())
                    .placeholder(R.mipmap.nav_default_icon).error(R.mipmap.nav_default_icon)
                    .into(imgIcon)
            }
        }
        // Creation and bidding-start times are both the device time when the screen was built, not
        // times received from the server.
        tvCreateTime.text = getString(R.string.create_time_)+ DateTimeUtil.getCurTime()
        tvStartTime.text = DateTimeUtil.getCurTime()
    }

    /**
     * Both cancel buttons only open the confirm dialog. The pay button first stops every timer and
     * then submits.
     */
    override fun onClick(v: View?) {
        when (v) {
            tvCancelOrder -> {
                showDialog()
            }

            tvCancelOrder1 -> {
                showDialog()
            }

            tvPayPrice -> {
                // All timers stop before submitOrder checks its input. If submitOrder returns
                // early, the countdowns stay stopped.
                destory()
                submitOrder()
            }
        }
    }

    /***
     * 移除所有倒计时与轮询消息
     */
    private fun destory(){
        requestHandler.removeMessages(0 )
        mHandler.removeMessages(0)
        waitPayHandler.removeMessages(0)
    }

    override fun onDestroy() {
        destory()
        super.onDestroy()
    }
    /**
     * Handles the result of presenter.submitFilmOrder. Only a success with non-null data opens
     * PayOrderActivity with the payment extras. RESULT_OK is set before finish, so the caller sees
     * it under request code 656. On failure or null data the screen stays open.
     */
    override fun submitFilmTicketOrderView(strBean: PayOrderStrBean) {
        if (strBean.isSuccess(this)) {
            val result = strBean.data
            if (result != null) {
                val intent = Intent(mContext, PayOrderActivity::class.java)
                intent.putExtra("PayStyle", "18")
                intent.putExtra("MerchantId", "1")
                if (!StringUtil.isEmpty(result.title)) {
                    intent.putExtra("OrderInfoTitle", result.title)
                }
                val infoBundle = Bundle()
                infoBundle.putSerializable("OrderPayBean", result)
                intent.putExtras(infoBundle)
                startActivity(intent)
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Handles each price response from the presenter. The price is stored before the isFinishing
     * check, so a late reply still updates mBiddingPrice but touches no views and schedules
     * nothing. A failed response schedules no next request, so requests stop there.
     */
    override fun loadBiddingPrice(strBean: BiddingPriceBean) {
        if(strBean.isSuccess(this)){
            mBiddingPrice = strBean.data
            if(isFinishing) return
            refreshBiddingPrice()
            if(!mCoutDownStart){
                mCoutDownStart = true
                val msg = mHandler.obtainMessage()
                msg.obj = mBiddingTime_CoutDown
                msg.what = 0
                mHandler.sendMessage(msg)
            }
            // Sends the next request 5 seconds (5 * 1000 ms) after this response, not at fixed
            // times.
            requestHandler.sendEmptyMessageDelayed(0,mRefreshFrequencyInterval * 1000L)
        }
    }

    /**
     * Discount is the market price minus the bid. For example, a market price of 80 with a bid of
     * 65 shows 65 and a discount of 15. The pay button and the wait-pay line show the same bid.
     */
    fun refreshBiddingPrice(){
        if(mFilmTicketBean != null && mBiddingPrice > 0) {
            val youhuiPrice = SeatPriceUtil.getMarketPrice(mFilmTicketBean, seatsList) - mBiddingPrice
            tvBiddingPrice.text =
                getString(R.string.money_tag) + mBiddingPrice + getString(
                    R.string.total_youhui_amount,
                    NumberUtil.removeDouble0(youhuiPrice).toString()
                )
            tvWaitPayPrice.text =
                getString(R.string.be_pay) + " " + getString(R.string.money_tag) + mBiddingPrice
            tvPayPrice.text =
                NumberUtil.removeDouble0(mBiddingPrice) + getString(R.string.yuan) + " " + getString(
                    R.string.pay_now
                )
        }
    }

    /**
     * Every non-null seat counts once, and a couple seat counts once more. For example, two single
     * seats plus one couple seat give 4. A null or empty list gives 0.
     */
    private fun getTotalSeatCount(): Int {
        if (seatsList == null || seatsList!!.isEmpty()) return 0
        var count = 0
        for (i in seatsList!!.indices) {
            val seat = seatsList!![i]
            if (seat != null) {
                count += 1
                if (seat.isLoversSeat) count += 1
            }
        }
        return count
    }

    /**
     * Joins seat numbers with commas. A couple seat whose partner bean is set appends the
     * partner's number with no separator, so seats "A1" and couple "B2"/"B3" give "A1,B2B3".
     */
    private fun getSeatPieceName(): String {
        var name = ""
        for (i in 0 until (seatsList?.size ?: 0)) {
            val seat = seatsList!![i]
            if (seat != null) {
                // A comma goes in only once the name already holds text, so there is no leading
                // comma.
                if (!StringUtil.isEmpty(name)) {
                    name += ","
                }
                name += seat.seatNo
                if (seat.isLoversSeat && seat.qlRSeatBean != null) {
                    val seatR = seat.qlRSeatBean!!
                    name += seatR.seatNo
                }
            }
        }
        return name
    }

    /**
     * Binds every view and sets listeners. It must run before refreshView or any handler touches
     * these lateinit views. The screen starts with the bidding block visible and the wait-pay
     * block hidden.
     */
    fun findView() {
        tvFilmName = findViewById(R.id.tv_film_order_confirm_title)
        tvTicketPrice = findViewById(R.id.tv_film_order_confirm_count)
        imgIcon = findViewById(R.id.img_film_order_confirm_icon)
        tvTime = findViewById(R.id.tv_film_order_confirm_time)
        tvSeatInfo = findViewById(R.id.tv_film_order_confirm_seat)
        tvCinameName = findViewById(R.id.tv_film_order_confirm_film_name)
        tvPayPrice = findViewById(R.id.tv_film_bidding_buy_order)
        tvTotalOriginPrice = findViewById(R.id.tv_bidding_buy_order_market_pay)
        tvWaitPayPrice = findViewById(R.id.tv_bidding_buy_order_wait_pay)
        tvCreateTime = findViewById(R.id.rlayout_bidding_buy_order_create_time)
        tvBiddingTime = findViewById(R.id.tv_bidding_buy_order_bidding_time)
        tvBiddingPrice = findViewById(R.id.tv_bidding_buy_order_bidding_price)
        tvCancelOrder = findViewById(R.id.tv_bidding_buy_order_cancel_order)
        tvStartTime = findViewById(R.id.tv_bidding_buy_order_bidding_starttime)
        layoutBiddingInfo = findViewById(R.id.layout_bidding_buyorder_bidding)
        layoutWaitPayInfo = findViewById(R.id.layout_bidding_buyorder_waitpay)
        tvWaitPayTime = findViewById(R.id.tv_bidding_buy_order_bidding_starttime1)
        tvCancelOrder1 = findViewById(R.id.tv_bidding_buy_order_cancel_order1)
        tvWaitPayCountDown = findViewById(R.id.tv_bidding_buy_order_waitpay_time)

        tvCancelOrder.setOnClickListener(this)
        tvCancelOrder1.setOnClickListener(this)
        tvPayPrice.setOnClickListener(this)
        layoutBiddingInfo.visibility = View.VISIBLE
        layoutWaitPayInfo.visibility = View.GONE
        // The title-bar back icon also asks for confirmation instead of closing at once.
        findViewById<View>(R.id.img_title_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showDialog()
            }
        })
    }

    /**
     * Builds a one-buyer, one-product order: the phone goes on the buyer entry and mId is the only
     * product. It does nothing when either value is empty.
     */
    fun submitOrder() {
        if (StringUtil.isEmpty(mId) || StringUtil.isEmpty(mPhoneNumber)) {
            return
        }
        val subBean = FilmTicketOrderSubBean()
        subBean.orderChannel = "3"
        subBean.orderType = "1"
        val buyInfoList = ArrayList<FilmTicketOrderSubBean.BuyInfoSetBean?>()
        val info = FilmTicketOrderSubBean.BuyInfoSetBean()
        info.phone = mPhoneNumber
        info.orderBusinessType = "18"
        buyInfoList.add(info)
        val goodsList: MutableList<FilmTicketOrderSubBean.GoodsSetBean?> = ArrayList<FilmTicketOrderSubBean.GoodsSetBean?>()
        val goods = FilmTicketOrderSubBean.GoodsSetBean()
        goods.productId = mId

        goodsList.add(goods)
        info.goodsSet = goodsList
        subBean.buyInfoSet = buyInfoList
        mPresenter.submitFilmOrder(subBean)
    }

    /**
     * The dialog is built once and reused. Its confirm listener is set again on every call, and
     * confirming stops all timers and finishes the screen. It is not shown while the activity is
     * finishing.
     */
    private fun showDialog() {
        if (mCancelTip == null) {
            mCancelTip = TipDialog(
                this, "是否取消订单？",
                getString(R.string.ok), getString(R.string.cancel)
            )
        }

        mCancelTip!!.setOnTipDialogClick { dialog ->
            destory()
            finish()
        }

        if (!isFinishing) {
            mCancelTip!!.show()
        }
    }

    companion object {
        /**
         * Packs the id and phone as plain extras and the beans in a bundle, under the same keys
         * initView reads. The activity starts for a result, so the caller can react to the
         * RESULT_OK set after a successful submit.
         */
        fun start(
            context: Activity,
            film2ScheInfoBean: Film2ScheInfoBean,
            seatsList: ArrayList<Seat2Bean>,
            filmInfoBean: Film2InfoBean,
            id: String,
            phoneNum: String
        ) {
            val intent = Intent(context, BiddingBuyOrderActivity::class.java)
            intent.putExtra("ID",id)
            intent.putExtra("Phone",phoneNum)
            val mBundle = Bundle()
            mBundle.putSerializable("Film2ScheInfoBean", film2ScheInfoBean)
            mBundle.putParcelableArrayList("SeatList", seatsList)
            mBundle.putSerializable("Film2InfoBean", filmInfoBean)
            intent.putExtras(mBundle)
            context.startActivityForResult(intent, 656)
        }
    }

    /**
     * Back is handled in two ways. In full screen, the press goes to the video player. Otherwise,
     * a press more than 1000 ms after the last dialog-opening press opens the cancel dialog and is
     * consumed, while a quicker second press falls through to super.onKeyDown.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //全屏下的返回
            if (window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == 1024) {
                JCVideoPlayer.backPress()
                return true
            }

            //计算两次返回的间隔,如果小于1000ms,就退出
            val secondClick = System.currentTimeMillis()
            // The first press ever always passes, because firstClick starts at 0.
            if (secondClick - firstClick > 1000) {
                showDialog()
                firstClick = secondClick
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
