/*
 * Shows the detail screen for one cinema ticket order. It reads an order summary and an order
 * number from the launching intent, asks the presenter for the film order, and fills the film,
 * cinema, price and ticket-code views when loadFilmOrderInfo is called back. refreshOrderStatus
 * picks the header state from the summary's string codes: awaiting payment with a countdown,
 * invalid or payment timed out, or paid with a QR code. When the countdown ends or a
 * payment-success broadcast arrives, the data is fetched again and the views are redrawn. The
 * receiver is registered in initView and unregistered in onDestroy.
 */
package com.brivadex.qm.cinema.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.ui.PayOrderActivity
import com.brivadex.qm.booking.util.StartCustomerServiceManager
import com.brivadex.qm.booking.view.LoadUserOrderDetailView
import com.brivadex.qm.business.model.entitystr.BusiOrderDetailInfoStrBean
import com.brivadex.qm.cinema.bean.FilmOrderInfoBean
import com.brivadex.qm.cinema.model.entitystr.FilmOrderInfoStrBean
import com.brivadex.qm.cinema.presenter.FilmOrderDetailPresenter
import com.brivadex.qm.cinema.view.LoadFilmOrderDetailInfo
import com.brivadex.qm.explore.ui.DisplayMarkerMapActivity
import com.brivadex.qm.my.bean.OrderInfoBean
import com.brivadex.qm.util.CompareTimeUtil
import com.brivadex.qm.util.DateTimeUtil
import com.brivadex.qm.util.MySelfGlideUrl
import com.brivadex.qm.util.NumberUtil
import com.brivadex.qm.util.QrCodeUtil
import com.brivadex.qm.widget.CountDownTimerUtils

import java.text.ParseException

import org.json.JSONArray
import org.json.JSONException

class FilmOrderDetailActivity : BaseActivity(), View.OnClickListener, LoadFilmOrderDetailInfo, LoadUserOrderDetailView {
    companion object {
        /**
         * Puts the summary in as a Serializable under "OrderInfoBean" and the number under
         * "OrderNo". initView reads the same two keys back, so a renamed key here leaves that
         * field null.
         */
        fun start(context: Context, orderInfoBean: OrderInfoBean, orderNo: String) {
            var intent = Intent(context, FilmOrderDetailActivity::class.java)
            var bundle = Bundle()
            bundle.putSerializable("OrderInfoBean", orderInfoBean)
            intent.putExtras(bundle)
            intent.putExtra("OrderNo", orderNo)
            context.startActivity(intent)
        }
    }

    override fun contentViewId(): Int {
        return R.layout.activity_film_order_detail
    }

    /**
     * All views are bound before the detail request is made, because the presenter callback writes
     * into the lateinit views through refreshView. The status layout is first drawn from the
     * summary passed in the intent and is redrawn later if the summary is reloaded.
     */
    override fun initView() {
        setTitleName(getString(R.string.movice_ticket_detail))
        if (intent.hasExtra("OrderInfoBean")) mOrderInfoBean = intent.getSerializableExtra("OrderInfoBean") as OrderInfoBean
        if (intent.hasExtra("OrderNo")) mOrderNo = intent.getStringExtra("OrderNo")
        rlayoutQrcode = findViewById(R.id.rlayout_film_order_detail_qrcode)
        rlayoutOutDate = findViewById(R.id.rlayout_film_order_detail_qrcode_over)
        imgOutDate = findViewById(R.id.img_film_order_detail_status)
        layoutHeadStatus = findViewById(R.id.layout_film_order_detail_status)
        imgIcon = findViewById(R.id.img_film_order_detail_icon)
        tvFilmName = findViewById(R.id.tv_film_order_detail_filmname)
        tvTime = findViewById(R.id.tv_film_order_detail_time)
        tvFilmDes = findViewById(R.id.tv_film_order_detail_address)
        tvSeats = findViewById(R.id.tv_film_order_detail_seat)
        rlayoutQrSmalCode = findViewById(R.id.rlayout_film_order_detail_code_info)
        imgQrCode = findViewById(R.id.img_film_order_detail_qrcode)
        tvFilmTicketCount = findViewById(R.id.tv_film_order_detail_film_count)
        tvCinameName = findViewById(R.id.tv_film_order_detail_ciname_name)
        tvCinameAddr = findViewById(R.id.tv_film_order_detail_ciname_address)
        tvPayAmount = findViewById(R.id.tv_film_order_detail_payamount)
        tvOrderNo = findViewById(R.id.tv_film_order_detail_orderno)
        tvBuyTime = findViewById(R.id.tv_film_order_detail_buytime)
        tvQrcodes = findViewById(R.id.tv_film_order_detail_codes)
        viewHeaderHeight = findViewById(R.id.view_film_order_detail_header_height)

        tvPayNow = findViewById(R.id.tv_film_order_detail_paynow)
        tvLatestPayTime = findViewById(R.id.tv_film_order_detail_paytime)
        tvOnlineService = findViewById(R.id.tv_film_order_detail_service)
        rlayoutRefresh = findViewById(R.id.rlayout_film_order_detail_refresh)
        tvRefresh = findViewById(R.id.tv_film_order_detail_refresh)
        // With no order number, no film detail is requested. The screen then shows only the layout
        // that the summary alone gives.
        if (!StringUtil.isEmpty(mOrderNo)) {
            if (mPresenter != null) mPresenter!!.loadFilmOrderDetail(mOrderNo!!)
        }
        refreshOrderStatus()
        tvPayNow.setOnClickListener(this)
        tvOnlineService.setOnClickListener(this)
        tvRefresh.setOnClickListener(this)
        tvCinameName.setOnClickListener(this)
        registerBindCardReceiver()
    }

    /**
     * Branches on the summary's codes in a fixed order. An effective flag of "1" or an order
     * status of "5" hides the header and both QR sections. Status "0" shows the pay header and
     * starts a countdown. Any other status decides between two layouts using the first child
     * order's latest consumption time. The method returns without changes when there is no summary
     * or no child order.
     */
    fun refreshOrderStatus() {
        if (mOrderInfoBean == null) return
        if ("1" == mOrderInfoBean!!.effective || "5" == mOrderInfoBean!!.orderStatus) {
            layoutHeadStatus.visibility = View.GONE
            viewHeaderHeight.visibility = View.VISIBLE
            rlayoutQrcode.visibility = View.GONE
            rlayoutOutDate.visibility = View.GONE
            imgOutDate.visibility = View.GONE
            if ("5" == mOrderInfoBean!!.orderStatus) {
                setTitleName(getString(R.string.order_status_pay_outtime))
            } else {
                setTitleName(getString(R.string.movice_ticket_detail))
            }
        } else if ("0" == mOrderInfoBean!!.orderStatus) {
            layoutHeadStatus.visibility = View.VISIBLE
            viewHeaderHeight.visibility = View.GONE
            rlayoutQrcode.visibility = View.GONE
            setTitleName(getString(R.string.be_pay))
            // The remaining time is turned from milliseconds into whole seconds, so 90500 becomes
            // 90. When it is zero or less, no timer starts and the pay header stays up without a
            // countdown.
            val remainingTime = CompareTimeUtil.getTimeRemaining(mOrderInfoBean!!.getLatestPayDateTime())
            if (remainingTime > 0) {
                var downCountStr = ((remainingTime / 1000)).toInt()
                startDownTimer(downCountStr, getString(R.string.order_status_pay_outtime))
            }

        } else {
            var childOrderList = mOrderInfoBean!!.getChildOrderList()
            if (childOrderList == null || childOrderList.isEmpty()) return
            var childOrderInfo = childOrderList[0]
            if (childOrderInfo == null) return
            var isOutTime = false
            // If the time cannot be parsed, isOutTime stays false, so the order falls into the
            // movice_shown branch with the overlay visible.
            try {
                isOutTime = CompareTimeUtil.compareTwoTime(childOrderInfo!!.getOrderLatestConsumptionDateTime())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // A true result from compareTwoTime shows the QR section without the overlay image. A
            // false result shows both the overlay and the movice_shown title.
            if (isOutTime) {
                layoutHeadStatus.visibility = View.GONE
                viewHeaderHeight.visibility = View.VISIBLE
                rlayoutQrcode.visibility = View.VISIBLE
                rlayoutOutDate.visibility = View.GONE
                imgOutDate.visibility = View.GONE
                setTitleName(getString(R.string.movice_ticket_detail))
            } else {
                layoutHeadStatus.visibility = View.GONE
                viewHeaderHeight.visibility = View.VISIBLE
                rlayoutQrcode.visibility = View.VISIBLE
                rlayoutOutDate.visibility = View.VISIBLE
                imgOutDate.visibility = View.VISIBLE
                setTitleName(getString(R.string.movice_shown))
            }
        }
    }

    lateinit var tvPayNow: TextView
    lateinit var tvLatestPayTime: TextView
    lateinit var viewHeaderHeight: LinearLayout
    lateinit var imgQrCode: ImageView
    lateinit var tvOnlineService: TextView
    lateinit var tvOrderNo: TextView
    lateinit var tvBuyTime: TextView
    lateinit var imgIcon: RoundedImageView
    lateinit var tvPayAmount: TextView
    lateinit var tvFilmName: TextView
    lateinit var layoutHeadStatus: LinearLayout
    lateinit var tvTime: TextView
    lateinit var rlayoutOutDate: RelativeLayout
    lateinit var tvFilmTicketCount: TextView
    lateinit var tvSeats: TextView
    lateinit var tvCinameAddr: TextView
    lateinit var tvCinameName: TextView
    lateinit var tvFilmDes: TextView
    lateinit var imgOutDate: ImageView
    lateinit var tvQrcodes: TextView
    lateinit var rlayoutQrcode: RelativeLayout
    lateinit var rlayoutRefresh: RelativeLayout
    lateinit var tvRefresh: TextView
    lateinit var rlayoutQrSmalCode: RelativeLayout
    var mOrderNo: String? = null

    /**
     * The presenter is built while the activity's fields are initialized, so it already exists
     * when initView makes its first request.
     */
    val mPresenter = FilmOrderDetailPresenter(this, this);
    var mFilmOrderInfoBean: FilmOrderInfoBean? = null
    var mOrderInfoBean: OrderInfoBean? = null
    /**
     * Holds the ticket code strings taken from the ticket-info JSON. Only the first entry is
     * turned into the QR image and the code text.
     */
    var codeValus: ArrayList<String> = ArrayList<String>()
    private var mDownTimer: CountDownTimerUtils? = null
    /**
     * Needs both the film detail and the summary and returns quietly if either is missing. Because
     * of this, a film detail that arrives without a summary draws nothing.
     */
    fun refreshView() {
        if (mFilmOrderInfoBean == null || mOrderInfoBean == null) return
        tvFilmName.text = mFilmOrderInfoBean!!.filmName
        tvTime.text = DateTimeUtil.getThisWeeksWidthToday(mFilmOrderInfoBean!!.startTime) + mFilmOrderInfoBean!!.startTime + " (" + mFilmOrderInfoBean!!.copyType + ")"
        tvFilmDes.text = mFilmOrderInfoBean!!.hallName
        tvSeats.text = mFilmOrderInfoBean!!.seatPieceName
        // Must run before the codeValus check further down, because this call is what fills the
        // list.
        refreshQrcodeInfo()
        if (!StringUtil.isEmpty(mFilmOrderInfoBean!!.filmCover)) {
            Glide.with(mContext).load(MySelfGlideUrl(mFilmOrderInfoBean!!.filmCover).MySelfGlideUrl()).placeholder(R.mipmap.nav_default_icon).error(R.mipmap.nav_default_icon).into(imgIcon)
        }
        tvCinameName.text = mFilmOrderInfoBean!!.cinemaName
        tvCinameAddr.text = mFilmOrderInfoBean!!.cinemaAddress
        tvPayAmount.text = getString(R.string.pay_num_) + getString(R.string.money_tag) + NumberUtil.removeDouble0(mFilmOrderInfoBean!!.realPayPrice)
        tvFilmTicketCount.text = mFilmOrderInfoBean!!.buyNum.toString() + getString(R.string.movice_ticket_count)
        tvOrderNo.text = getString(R.string.orderno_) + mOrderInfoBean!!.orderNo
        tvBuyTime.text = getString(R.string.buy_create_time) + mOrderInfoBean!!.createdTime
        if (!codeValus.isEmpty()) {
            rlayoutQrSmalCode.visibility = View.VISIBLE
            // Has an effect only when refreshOrderStatus has already made the QR section visible.
            // In the other states it returns at once.
            rebuildQrHeight()
            displayQrCode(codeValus[0])
            var codeStr = codeValus[0]
            // Insert a space after every group of four digits except at the end
            if (!StringUtil.isEmpty(codeStr)) codeStr = codeStr.replace("\\d{4}(?!$)".toRegex(), "$0 ")
            // For example, "123456789" becomes "1234 5678 9". In "12345678", the last group ends
            // the string, so no trailing space is added and it becomes "1234 5678".
            tvQrcodes.text = codeStr
        } else {
            rlayoutQrSmalCode.visibility = View.GONE
        }
    }

    /**
     * Reads getTicketInfo as a JSON array of objects and takes each object's "value" string. If an
     * element has no "value", or the text is not a valid array, a JSONException ends the loop.
     * Values read before that point are kept.
     */
    fun refreshQrcodeInfo() {
        var jsonStr = mFilmOrderInfoBean!!.ticketInfo
        codeValus.clear()
        if (!StringUtil.isEmpty(jsonStr)) {
            try {
                var jsonArray = JSONArray(jsonStr)
                var size = jsonArray.length()
                for (i in 0 until size) {
                    var itemObject = jsonArray.optJSONObject(i)
                    var value = itemObject.getString("value")
                    codeValus.add(value)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        if (mOrderInfoBean == null) return
        // The refresh button is shown only for orders whose effective flag is "0" and whose status
        // is 1, 2 or 3, and only when no ticket code was found. In every other state its
        // visibility is left as it was.
        if ("0" == mOrderInfoBean!!.effective) {
            if ("1" == mOrderInfoBean!!.orderStatus || "2" == mOrderInfoBean!!.orderStatus || "3" == mOrderInfoBean!!.orderStatus) {
                if (StringUtil.isEmpty(jsonStr) || codeValus.isEmpty()) {
                    rlayoutRefresh.visibility = View.VISIBLE
                } else {
                    rlayoutRefresh.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Draws the code as a square bitmap, qrcode_width_160 pixels on each side. If the bitmap comes
     * back null, the previous image is kept.
     */
    private fun displayQrCode(content: String) {
        if (StringUtil.isEmpty(content)) return
        var qrCodeSize = resources.getDimensionPixelOffset(R.dimen.qrcode_width_160)
        var bitmap = QrCodeUtil.createQRImage(content, qrCodeSize, qrCodeSize)
        if (bitmap != null) {
            imgQrCode.setImageBitmap(bitmap)
        }
    }

    /**
     * Waits for the next layout pass, because the real height is only known then. If the section
     * is shorter than the QR size plus 30dp, the needed height replaces it. For example, a height
     * of 100 with a need of 510 becomes 510. The listener
     * removes itself, so it runs only once, and the params cast needs a LinearLayout parent.
     */
    fun rebuildQrHeight() {

        if (rlayoutQrcode.visibility != View.VISIBLE) return
        rlayoutQrcode.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                var layoutHeight = rlayoutQrcode.height
                var needHeight = resources.getDimensionPixelOffset(R.dimen.qrcode_width_160) + resources.getDimensionPixelOffset(R.dimen.dp_30)
                if (layoutHeight < needHeight) layoutHeight = needHeight
                var layoutParams = rlayoutQrcode.layoutParams
                (layoutParams as LinearLayout.LayoutParams).height = layoutHeight
                rlayoutQrcode.layoutParams = layoutParams
                rlayoutQrcode.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        })
    }


    /**
     * Tells the clicks apart by comparing the view with each bound field. Clicks from any other
     * view are ignored.
     */
    override fun onClick(v: View?) {
        if (v == tvPayNow) {
            if (mOrderInfoBean == null) return
            // Passes the summary's id, business type and merchant id under the three keys used
            // here.
            var intent = Intent(mContext, PayOrderActivity::class.java)
            intent.putExtra("UserOrderId", mOrderInfoBean!!.id)
            intent.putExtra("PayStyle", mOrderInfoBean!!.getOrderBusinessType())
            intent.putExtra("MerchantId", mOrderInfoBean!!.getMerchantId())
            startActivity(intent)
        } else if (v == tvOnlineService) {
            StartCustomerServiceManager.getIntance().startLoadCustomerService(mContext)
        } else if (v == tvRefresh) {
            if (!StringUtil.isEmpty(mOrderNo)) {
                if (mPresenter != null) mPresenter!!.loadFilmOrderDetail(mOrderNo!!)
            }
        } else if (v == tvCinameName) {
            if (mFilmOrderInfoBean == null) return
            if (!StringUtil.isEmpty(mFilmOrderInfoBean!!.cinemaLat)) {
                if (!StringUtil.isEmpty(mFilmOrderInfoBean!!.cinemaLon)) {
                    DisplayMarkerMapActivity.start(mContext, mFilmOrderInfoBean!!.cinemaLat!!.toDouble(),mFilmOrderInfoBean!!.cinemaLon!!.toDouble(), mFilmOrderInfoBean!!.cinemaAddress, mFilmOrderInfoBean!!.cinemaName)

                }

            }
        }
    }

    /**
     * Turns the seconds back into milliseconds and ticks once a second, with str as the text
     * passed to the timer. When the timer finishes, it hides the pay button and reloads the
     * summary. The loadUserOrderDetail callback then runs refreshOrderStatus again with the new
     * status.
     */
    private fun startDownTimer(countDownTime: Int, str: String) {
        mDownTimer?.cancel()
        var timeDowntimeUtils = CountDownTimerUtils(this, tvLatestPayTime, (countDownTime * 1000).toLong(), 1000, str)
        mDownTimer = timeDowntimeUtils
        timeDowntimeUtils!!.setOnCountDownTimerListener(object : CountDownTimerUtils.OnCountDownTimerHandler {
            override fun onFinish() {
                tvPayNow.visibility = View.GONE
                if (mOrderInfoBean != null && mPresenter != null) mPresenter!!.loadUserOrderDetail(mOrderInfoBean?.id)
            }
        })
        timeDowntimeUtils.start()
    }

    /**
     * Failed responses are dropped, so the previous film detail, if any, stays on screen.
     */
    override fun loadFilmOrderInfo(strBean: FilmOrderInfoStrBean) {
        if (strBean.isSuccess(this)) {
            mFilmOrderInfoBean = strBean.data
            refreshView()
        }
    }

    /**
     * Throws if the callback is given a null bean, because of the non-null assertion before
     * isSuccess.
     */
    override fun loadUserOrderDetail(strBean: BusiOrderDetailInfoStrBean?) {
        if (strBean!!.isSuccess(this)) {
            mOrderInfoBean = strBean.data
            refreshOrderStatus()
        }
    }


    /**
     * This single instance is registered in initView and must be the same object passed to
     * unregisterReceiver in onDestroy.
     */
    var receiver: BroadcastPayOrderReceiver = BroadcastPayOrderReceiver()

    inner class BroadcastPayOrderReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reloads both the film detail and the summary. That way the ticket codes and the
            // header state both reflect the finished payment.
            if ("com.brivadex.PayQuickSuccess" == intent.action) {
                if (!StringUtil.isEmpty(mOrderNo)) {
                    if (mPresenter != null) mPresenter!!.loadFilmOrderDetail(mOrderNo!!)
                }
                if (mOrderInfoBean != null && mPresenter != null) mPresenter!!.loadUserOrderDetail(mOrderInfoBean?.id)
            }
        }
    }

    private fun registerBindCardReceiver() {
        val filter = IntentFilter("com.brivadex.PayQuickSuccess")
        registerReceiver(receiver, filter)
    }

    /**
     * Pairs with registerBindCardReceiver. Removing the registration stops broadcasts from
     * reaching an activity that has been destroyed.
     */
    override fun onDestroy() {
        mDownTimer?.cancel()
        super.onDestroy()
        unregisterReceiver(receiver)
    }

}
