/*
 * Shows one cinema ticket order: film, seats, cinema, payment and a QR code for each ticket code,
 * and changes the header, pay button and QR overlays to match the order status. initView reads the
 * order bean and order number from the intent and asks the presenter for the film details. The
 * presenter answers through loadFilm2OrderDetailData or loadUserOrderDetail. Each refresh runs in
 * a fixed order: parse the codes, rebuild the QR views, then apply the status. That order lets the
 * status step find the expiry markers it toggles. A pay-success broadcast and a pay-deadline
 * countdown both trigger reloads.
 */
package com.brivadex.qm.cinema2.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.ui.PayOrderActivity
import com.brivadex.qm.booking.util.StartCustomerServiceManager
import com.brivadex.qm.booking.view.LoadUserOrderDetailView
import com.brivadex.qm.business.model.entitystr.BusiOrderDetailInfoStrBean
import com.brivadex.qm.cinema2.bean.Film2OrderInfoBean
import com.brivadex.qm.cinema2.model.entitystr.Film2OrderInfoStrBean
import com.brivadex.qm.cinema2.presenter.Film2OrderDetailPresenter
import com.brivadex.qm.cinema2.view.LoadFilm2OrderDetailView
import com.brivadex.qm.explore.ui.DisplayMarkerMapActivity
import com.brivadex.qm.my.bean.OrderInfoBean
import com.brivadex.qm.util.CompareTimeUtil
import com.brivadex.qm.util.DateTimeUtil
import com.brivadex.qm.util.Logs
import com.brivadex.qm.util.MySelfGlideUrl
import com.brivadex.qm.util.NumberUtil
import com.brivadex.qm.util.QrCodeUtil
import com.brivadex.qm.widget.CountDownTimerUtils

import java.text.ParseException

import org.json.JSONArray
import org.json.JSONException

/**
 * Acts as the view for two presenter callbacks: LoadFilm2OrderDetailView gives the film data and
 * LoadUserOrderDetailView gives the generic order data.
 */
class Film2OrderDetailActivity : BaseActivity(), View.OnClickListener, LoadFilm2OrderDetailView,
    LoadUserOrderDetailView {
    /**
     * Space left between the scroll offset and the title bar height. It is recomputed on every
     * scroll event and only used inside the scroll listener.
     */
    var appBarHeight: Int = 0
    lateinit var layoutTitle: LinearLayout
    lateinit var nestedScrollView: NestedScrollView
    lateinit var rlayoutQrcode: RelativeLayout
    lateinit var layoutQrCode: LinearLayout
    lateinit var rlayoutOutDate: RelativeLayout // 二维码过期提示
    lateinit var layoutHeadStatus: LinearLayout // 顶部未付款，已失效，已关闭
    lateinit var imgIcon: RoundedImageView
    lateinit var tvFilmName: TextView     // 电影名称
    lateinit var tvTime: TextView         // 影片版本和购票张数
    lateinit var tvFilmDes: TextView      // 几号几号厅
    lateinit var tvFilmDateDes: TextView  // 放映日期
    lateinit var tvSeats: TextView        //  放映座位信息
    lateinit var tvSeatsTime: TextView    //  放映时间
    lateinit var tvFilmTicketCount: TextView   //  电影票数量
    lateinit var tvCinameName: TextView        //  电影院
    lateinit var tvCinameAddr: TextView        //  电影院地址信息
    lateinit var tvPayAmount: TextView         //  付款信息
    lateinit var tvOrderNo: TextView           //  订单号
    lateinit var tvBuyTime: TextView							        		//  购买时间
    lateinit var viewHeaderHeight: LinearLayout       //  头部占高度的
    lateinit var tvPayNow: TextView
    lateinit var tvLatestPayTime: TextView    //  待付款时间
    lateinit var tvOnlineService: TextView
    lateinit var rlayoutRefresh: LinearLayout    // 重新获取订单状态提示
    lateinit var rlayoutRefreshBtn: RelativeLayout   // 重新获取订单状态提示的点击刷新范围
    lateinit var tvTitle: TextView
    lateinit var imgBack: ImageView
    lateinit var viewLine: View

    /**
     * Built with this activity as both context and callback view, so its results come back to
     * loadFilm2OrderDetailData and loadUserOrderDetail.
     */
    val mPresenter = Film2OrderDetailPresenter(this, this)

    var mOrderNo: String? = null             //  订单号
    var mOrderInfoBean: OrderInfoBean? = null
    var mFilmOrderInfoBean: Film2OrderInfoBean? = null
    /**
     * Filled by refreshQrcodeInfo from the ticketCode JSON array and read by addFilmQrCode, which
     * makes one QR block per entry.
     */
    var codeValus: ArrayList<String> = ArrayList()        //  所有的取票码

    /**
     * Title chosen by refreshOrderStatus. The scroll listener puts it back when the page scrolls
     * above the title height.
     */
    var mTitleName = ""

    private var mDownTimer: CountDownTimerUtils? = null

    override fun contentViewId(): Int {
        return R.layout.activity_film2_order_detail
    }

    override fun initView() {
        setTitleName(getString(R.string.movice_ticket_detail))

        // Keys must match the ones written in start. Without the bean, refreshOrderStatus and
        // refreshView do nothing until loadUserOrderDetail supplies it.
        if (intent.hasExtra("OrderInfoBean")) {
            mOrderInfoBean = intent.getSerializableExtra("OrderInfoBean") as OrderInfoBean
        }
        if (intent.hasExtra("OrderNo")) {
            mOrderNo = intent.getStringExtra("OrderNo")
        }

        layoutTitle = findViewById(R.id.layout_film2_order_detail_title)
        nestedScrollView = findViewById(R.id.nestedscrollview_film2_order_detail)
        rlayoutQrcode = findViewById(R.id.rlayout_film_order_detail_qrcode)
        layoutQrCode = findViewById(R.id.layout_film_order_detail_qrcode)
        rlayoutOutDate = findViewById(R.id.rlayout_film_order_detail_qrcode_over)
        layoutHeadStatus = findViewById(R.id.layout_film_order_detail_status)
        imgIcon = findViewById(R.id.img_film_order_detail_icon)
        tvFilmName = findViewById(R.id.tv_film_order_detail_filmname)
        tvTime = findViewById(R.id.tv_film_order_detail_time)
        tvFilmDes = findViewById(R.id.tv_film_order_detail_address)
        tvFilmDateDes = findViewById(R.id.tv_film_order_detail_address_date)
        tvSeats = findViewById(R.id.tv_film_order_detail_seat)
        tvSeatsTime = findViewById(R.id.tv_film_order_detail_seat_time)
        tvFilmTicketCount = findViewById(R.id.tv_film_order_detail_film_count)
        tvCinameName = findViewById(R.id.tv_film_order_detail_ciname_name)
        tvCinameAddr = findViewById(R.id.tv_film_order_detail_ciname_address)
        tvPayAmount = findViewById(R.id.tv_film_order_detail_payamount)
        tvOrderNo = findViewById(R.id.tv_film_order_detail_orderno)
        tvBuyTime = findViewById(R.id.tv_film_order_detail_buytime)
        viewHeaderHeight = findViewById(R.id.view_film_order_detail_header_height)
        tvPayNow = findViewById(R.id.tv_film_order_detail_paynow)
        tvLatestPayTime = findViewById(R.id.tv_film_order_detail_paytime)
        tvOnlineService = findViewById(R.id.tv_film_order_detail_service)
        rlayoutRefresh = findViewById(R.id.layout_film_order_detail_refresh)
        rlayoutRefreshBtn = findViewById(R.id.rlayout_film_order_detail_refresh_btn)
        viewLine = findViewById(R.id.view_film2_order_detail_info_line)
        tvTitle = findViewById(R.id.tv_title_name)
        imgBack = findViewById(R.id.img_title_back)

        // Film details are fetched only when an order number was passed. Otherwise the ticket
        // section stays unfilled.
        if (!StringUtil.isEmpty(mOrderNo)) {
            mPresenter?.loadFilm2OrderDetail(mOrderNo!!)
        }

        // Sets the header and QR visibility from the intent's bean before any network reply.
        // rebuildQrHeight later checks that visibility.
        refreshOrderStatus()

        tvPayNow.setOnClickListener(this)
        tvOnlineService.setOnClickListener(this)
        rlayoutRefreshBtn.setOnClickListener(this)
        tvCinameName.setOnClickListener(this)     //  添加电影院点击事件

        // Fades the title bar in as the content scrolls. The alpha is scrollY/height*255. For a
        // 200 px title at scrollY 50, that gives 63.75, rounded to 64.
        nestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                val height = layoutTitle.height
                // Goes zero or negative once scrollY reaches the title height. That sends control
                // to the else branch, and the second check then overrides it.
                appBarHeight = height - scrollY
                if (height > 0 && appBarHeight > 0 && scrollY > 0) {
                    val f = scrollY.toFloat() / height.toFloat() * Argb_RGB
                    layoutTitle.setBackgroundColor(
                        Color.argb(
                            Math.round(f),
                            Color_RGB_Number_While,
                            Color_RGB_Number_While,
                            Color_RGB_Number_While
                        )
                    )
                    tvTitle.setTextColor(Color.argb(Math.round(f), 0x07, 0x09, 0x0d))
                    imgBack.setImageResource(R.mipmap.nav_back_white)
                } else {
                    layoutTitle.setBackgroundColor(resources.getColor(R.color.transparent))
                    tvTitle.setTextColor(resources.getColor(R.color.white))
                    imgBack.setImageResource(R.mipmap.nav_back_white)
                    setTitleName(mTitleName)
                }
                // Past the full title height, the fade is replaced by an opaque gray bar, dark
                // text, the dark back icon and the fixed detail title.
                if (1 <= height && scrollY >= height && scrollY > 0) {

                    layoutTitle.setBackgroundColor(resources.getColor(R.color.gray_f7))
                    tvTitle.setTextColor(resources.getColor(R.color.black_07090d))

                    imgBack.setImageResource(R.mipmap.nav_back)
                    setTitleName(getString(R.string.movice_ticket_detail))
                }
            }
        });
        // Paired with unregisterReceiver in onDestroy.
        registerBindCardReceiver()
    }

    /**
     * Sets the visible status from mOrderInfoBean alone. The order of checks matters: effective
     * "1" or orderStatus "5" wins over everything, then "0", then all other statuses.
     */
    fun refreshOrderStatus() {
        if (mOrderInfoBean == null) return
        viewLine.visibility = View.VISIBLE      //  有信息时候显示这个
        var orderBean = mOrderInfoBean
        // The pay button, header status and QR area are hidden here. setQrOutDateStatus only
        // affects markers already built by addFilmQrCode.
        if ("1" == orderBean!!.effective || "5" == orderBean.orderStatus) {  //  已失效或者是已关闭
            layoutHeadStatus.visibility = View.GONE
            tvPayNow.visibility = View.GONE
            viewHeaderHeight.visibility = View.VISIBLE
            rlayoutQrcode.visibility = View.GONE
            rlayoutOutDate.visibility = View.GONE
            viewLine.visibility = View.GONE

            setQrOutDateStatus(View.GONE)

            if ("5" == orderBean.orderStatus) {
                mTitleName = getString(R.string.order_status_pay_outtime)
                setTitleName(mTitleName)
            } else {
                mTitleName = getString(R.string.movice_ticket_detail)
                setTitleName(mTitleName)
            }
        } else if ("0" == orderBean.orderStatus) {  // 待支付订单
            layoutHeadStatus.visibility = View.VISIBLE
            tvPayNow.visibility = View.VISIBLE
            viewHeaderHeight.visibility = View.GONE
            rlayoutQrcode.visibility = View.GONE
            mTitleName = getString(R.string.be_pay)
            setTitleName(mTitleName)

            // Starts the countdown only while time remains. A deadline already passed leaves the
            // pay button visible until a reload changes the status.
            val countDownTime = CompareTimeUtil.getTimeRemaining(orderBean.latestPayDateTime)
            if (countDownTime > 0) {
                // The remaining milliseconds become whole seconds. For example, 125700 ms becomes
                // 125 s, and startDownTimer turns that back into 125000 ms.
                startDownTimer((countDownTime / 1000).toInt(), getString(R.string.order_status_pay_outtime))
            }
        } else { //  其他订单
            tvPayNow.visibility = View.GONE

            // Without child orders the method returns early, leaving header and QR visibility as
            // the earlier branches or previous calls left them.
            val orderBeanChildList = orderBean.childOrderList
            if (orderBeanChildList == null || orderBeanChildList.isEmpty()) return
            val orderBeanChild = orderBeanChildList[0]
            if (orderBeanChild != null) {
                val endTime = orderBeanChild.orderLatestConsumptionDateTime    //  订单的结束时间点
                var compareTimeFlag = false
                // A parse failure counts the same as compareTwoTime returning false, so the QR
                // codes are shown with the expired overlay and title.
                try {
                    compareTimeFlag = CompareTimeUtil.compareTwoTime(endTime)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    compareTimeFlag = false
                }

                // When true, the codes are shown without the expiry overlay or markers. Otherwise
                // both are shown and the title changes.
                if (compareTimeFlag) {
                    layoutHeadStatus.visibility = View.GONE
                    viewHeaderHeight.visibility = View.VISIBLE
                    rlayoutQrcode.visibility = View.VISIBLE
                    rlayoutOutDate.visibility = View.GONE

                    setQrOutDateStatus(View.GONE) // 设置二维码集合里边的状态

                    mTitleName = getString(R.string.movice_ticket_detail)
                    setTitleName(mTitleName)
                } else {
                    layoutHeadStatus.visibility = View.GONE
                    viewHeaderHeight.visibility = View.VISIBLE
                    rlayoutQrcode.visibility = View.VISIBLE
                    rlayoutOutDate.visibility = View.VISIBLE
                    setQrOutDateStatus(View.VISIBLE)

                    mTitleName = getString(R.string.movice_shown)
                    setTitleName(mTitleName)
                }

            }
        }
    }

    /**
     * Needs both beans. If either reply has not arrived it returns, and the later reply calls it
     * again.
     */
    fun refreshView() {
        if (mFilmOrderInfoBean == null || mOrderInfoBean == null) return
        val filmOrderBean = mFilmOrderInfoBean
        val orderBean = mOrderInfoBean
        tvFilmName.text = filmOrderBean!!.filmName
        tvTime.text = filmOrderBean.copyType + " " + filmOrderBean.buyNum.toString() + getString(R.string.zhang_kuohao)
        tvFilmDes.text = filmOrderBean.hallName
        tvFilmDateDes.text = DateTimeUtil.getDateFromTime2(filmOrderBean.startTime)
        // Seat text falls back from realSeat to seatPieceName to seatNo, taking the first that is
        // not empty.
        if (!StringUtil.isEmpty(filmOrderBean.realSeat)) {
            tvSeats.text = filmOrderBean.realSeat
        } else {
            if (!StringUtil.isEmpty(filmOrderBean.seatPieceName)) {
                tvSeats.text = filmOrderBean.seatPieceName
            } else {
                tvSeats.text = filmOrderBean.seatNo
            }
        }

        if (!StringUtil.isEmpty(filmOrderBean.totalTime)) {
            tvSeatsTime.text = DateTimeUtil.strWidthstartTimeEndTime(filmOrderBean.startTime, filmOrderBean.totalTime!!.toInt())
        }
        // Must run before addFilmQrCode, which builds views from the codes this call parses.
        refreshQrcodeInfo()

        if (!StringUtil.isEmpty(filmOrderBean.filmCover)) {
            Glide.with(mContext)
                .load(MySelfGlideUrl(filmOrderBean.filmCover).MySelfGlideUrl())
                .placeholder(R.mipmap.nav_default_icon)
                .error(R.mipmap.nav_default_icon)
                .into(imgIcon)
        }
        tvCinameName.text = filmOrderBean.cinemaName
        tvCinameAddr.text = filmOrderBean.cinemaAddress
        tvPayAmount.text = getString(R.string.pay_num_) + getString(R.string.money_tag) + NumberUtil.removeDouble0(filmOrderBean.realPayPrice)
        tvOrderNo.text = getString(R.string.orderno_) + orderBean!!.orderNo
        tvBuyTime.text = getString(R.string.buy_create_time) + orderBean.createdTime
        // Rebuilds the QR list, and its child count then decides whether the ticket-count row
        // shows.
        addFilmQrCode()           //  加载每一个二维码的东西
        if (layoutQrCode.childCount > 0) {
            tvFilmTicketCount.visibility = View.VISIBLE
        } else {
            tvFilmTicketCount.visibility = View.GONE
        }
        // Runs last so that setQrOutDateStatus finds the markers just added to imgOutDateList.
        refreshOrderStatus()
    }

    // 添加每一个二维码
    private fun addFilmQrCode() {
        // Clearing both the container and the marker list keeps them the same length across
        // repeated refreshes. Without this, reloads would stack duplicate codes.
        layoutQrCode.removeAllViews()             //  每次先把其中所有的子布局view都给移除掉
        imgOutDateList.clear()
        if (!codeValus.isEmpty()) {
            val count = codeValus.size           //  总的可用二维码的集合数量
            // Called before the views are added. The height change is deferred to the next layout
            // pass, using count.
            rebuildQrHeight(count)               //  重新设置二维码区域的整体的布局信息状态
            for (i in 0 until count) {
                val view = LayoutInflater.from(mContext).inflate(R.layout.layout_part_film2_order_qrcode, null)
                val imgQrCode = view.findViewById<ImageView>(R.id.img_film_order_detail_qrcode)
                val textCode = view.findViewById<TextView>(R.id.tv_film_order_detail_codes)
                val imgStatus = view.findViewById<ImageView>(R.id.img_film_order_detail_status)     //   二维码失效标识
                // Each block's expiry marker is kept here in code order so setQrOutDateStatus can
                // switch them all at once.
                imgOutDateList.add(imgStatus)            //  集合会一个个的添加信息的

                layoutQrCode.addView(view)                //  添加子布局里面的view信息

                var codeStr = codeValus[i]             //   每一个二维码的所有信息
                displayQrCode(codeStr, imgQrCode)
                if (!StringUtil.isEmpty(codeStr)) {
                    // Inserts a space after every four digits except at the end. "12345678"
                    // becomes "1234 5678", because the last group is followed by end of string and
                    // the lookahead rejects it.
                    codeStr = codeStr.replace("\\d{4}(?!$)".toRegex(), "$0 ");
                }
                Logs.e("===============codeStr==" + codeStr + "====")
                textCode.text = codeStr

            }
        }
    }

    /**
     * Holds exactly the markers of the blocks currently inside layoutQrCode.
     */
    var imgOutDateList = ArrayList<ImageView>()       //  二维码是否失效的标识信息
    /**
     * Applies one visibility to every marker. With no blocks built the loop does nothing.
     */
    private fun setQrOutDateStatus(visable: Int) {
        val size = imgOutDateList.size  //  总的可用二维码的集合数量
        Logs.i("====setQrOutDateStatus====size==" + size + "====" + visable)
        for (i in 0 until size) {
            imgOutDateList[i].visibility = visable
        }
    }

    /**
     * Assumes mFilmOrderInfoBean is already set, as refreshView checks. ticketCode is parsed as a
     * JSON array, and each element's toString form becomes one code.
     */
    fun refreshQrcodeInfo() {
        var filmOrderBean = mFilmOrderInfoBean!!
        val qrcodeValue = filmOrderBean.ticketCode   //  最原始的二维码信息
        // Cleared first so a reload replaces the codes rather than appending to them. Invalid JSON
        // leaves the list empty.
        codeValus.clear()
        if (!StringUtil.isEmpty(qrcodeValue)) {
            try {
                val jsonarr = JSONArray(qrcodeValue)    //   把一个集合给准换称为对应的二维码信息
                val len = jsonarr.length()
                for (i in 0 until len) {
                    codeValus.add(jsonarr.get(i)!!.toString())
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        val orderBean = mOrderInfoBean
        if (orderBean == null) return
        // The refresh prompt is shown only for effective "0" with orderStatus "1", "2" or "3" and
        // no usable codes. In every other case its visibility is left as it was.
        if ("0" == orderBean.effective) {
            if ("1" == orderBean.orderStatus || "2" == orderBean.orderStatus || "3" == orderBean.orderStatus) {

                if (StringUtil.isEmpty(qrcodeValue) || codeValus.isEmpty()) {
                    rlayoutRefresh.visibility = View.VISIBLE
                } else {
                    rlayoutRefresh.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Draws a square bitmap of the qrcode_width_160 size. Empty content leaves the image view as
     * it was inflated.
     */
    private fun displayQrCode(content: String?, imgQrCode: ImageView) {       //   二维码的展示
        if (StringUtil.isEmpty(content)) return
        val size = resources.getDimensionPixelOffset(R.dimen.qrcode_width_160)
        val bitmap = QrCodeUtil.createQRImage(content!!, size, size)
        if (bitmap != null) {
            imgQrCode.setImageBitmap(bitmap)
        }
    }

    //  加载每一个二维码的高度信息
    fun rebuildQrHeight(count: Int) {
        // Skips resizing when the QR area is hidden, so the height depends on the visibility set
        // by the last refreshOrderStatus call.
        if (rlayoutQrcode.visibility != View.VISIBLE) return
        rlayoutQrcode.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val height = rlayoutQrcode.height  //   界面展示上的高度信息
                //   每一次的高度信息

                val oneheight = resources.getDimensionPixelOffset(R.dimen.qrcode_width_160) + resources.getDimensionPixelOffset(R.dimen.dp_30)
                // Height wanted for count blocks, each being one QR size plus dp_30.
                var temheight = oneheight * count
                var currentHeight = height

                // When the measured height is less than the needed height, the needed height is
                // used. For 190 px blocks and count 2 the target is 380, so a measured 300 becomes 380.
                if (currentHeight < temheight) currentHeight = temheight
                var linearParams = rlayoutQrcode.layoutParams as LinearLayout.LayoutParams
                linearParams.height = currentHeight
                rlayoutQrcode.layoutParams = linearParams

                // The expiry overlay gets the same height so it covers the whole QR area.
                rlayoutOutDate.layoutParams.height = currentHeight

                // Removed after one run so later layout passes don't keep growing the height.
                rlayoutQrcode.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        });
    }

    /**
     * Dispatches by comparing the clicked view with the bound fields.
     */
    override fun onClick(v: View) {
        if (v == tvPayNow) {
            if (mOrderInfoBean != null) {
                var intent = Intent(mContext, PayOrderActivity::class.java)
                intent.putExtra("UserOrderId", mOrderInfoBean!!.id)
                intent.putExtra("PayStyle", mOrderInfoBean!!.orderBusinessType)
                intent.putExtra("MerchantId", mOrderInfoBean!!.merchantId)
                startActivity(intent)
            }
        } else if (v == tvOnlineService) {
            StartCustomerServiceManager.getIntance().startLoadCustomerService(mContext)
        } else if (v == rlayoutRefreshBtn) {
            if (!StringUtil.isEmpty(mOrderNo)) {
                mPresenter?.loadFilm2OrderDetail(mOrderNo!!)
            }
        } else if (v == tvCinameName) {      //   打开电影院位置地图
            if (mFilmOrderInfoBean != null) {
                if (!StringUtil.isEmpty(mFilmOrderInfoBean!!.cinemaLat) && !StringUtil.isEmpty(mFilmOrderInfoBean!!.cinemaLon)) {
                    // Map opens only when both coordinates are non-empty. They are parsed from
                    // strings.
                    var lat = mFilmOrderInfoBean!!.cinemaLat!!.toDouble()
                    var lon = mFilmOrderInfoBean!!.cinemaLon!!.toDouble()

                    DisplayMarkerMapActivity.start(mContext, lat, lon, mFilmOrderInfoBean!!.cinemaAddress, mFilmOrderInfoBean!!.cinemaName)
                }
            }
        }
    }

    /**
     * countDownTime is in seconds. CountDownTimerUtils writes the remaining time into
     * tvLatestPayTime every second and gets the tip text for the end.
     */
    private fun startDownTimer(countDownTime: Int, tip: String) {
        mDownTimer?.cancel()
        val downTimerUtils = CountDownTimerUtils(this, tvLatestPayTime, (countDownTime * 1000).toLong(), (1000).toLong(), tip)
        mDownTimer = downTimerUtils
        downTimerUtils.setOnCountDownTimerListener(object : CountDownTimerUtils.OnCountDownTimerHandler {
            override fun onFinish() {
                tvPayNow.visibility = View.GONE

                if (mOrderInfoBean != null) {  //  再获取一次当前订单的最新状态

                    // Waits two seconds before fetching the order again. The reply comes back
                    // through loadUserOrderDetail, which calls refreshOrderStatus.
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            mPresenter?.loadUserOrderDetail(mOrderInfoBean?.id)
                        }
                    }, 2000)
                }
            }
        })
        downTimerUtils.start()
    }

    /**
     * Film data arrives here and goes through refreshView. A failed reply leaves the old data on
     * screen.
     */
    override fun loadFilm2OrderDetailData(strBean: Film2OrderInfoStrBean) {
        if (strBean.isSuccess(this)) {
            mFilmOrderInfoBean = strBean.data
            refreshView()
        }
    }

    /**
     * Only updates the status views. Film text and QR codes are rebuilt through
     * loadFilm2OrderDetailData.
     */
    override fun loadUserOrderDetail(strBean: BusiOrderDetailInfoStrBean?) {
        if (strBean!!.isSuccess(this)) {
            mOrderInfoBean = strBean.data
            refreshOrderStatus()
        }
    }

    /**
     * On a pay-success broadcast it reloads both the film details and the user order, so codes and
     * status both update once payment completes.
     */
    inner class BroadcastPayOrderReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("com.brivadex.PayQuickSuccess".equals(action)) {
                if (!StringUtil.isEmpty(mOrderNo)) {
                    mPresenter?.loadFilm2OrderDetail(mOrderNo!!)
                }
                if (mOrderInfoBean != null) {
                    mPresenter?.loadUserOrderDetail(mOrderInfoBean?.id)
                }
            }
        }
    }

    /**
     * The instance registered in initView must be the one unregistered in onDestroy.
     */
    var receiver = BroadcastPayOrderReceiver()
    private fun registerBindCardReceiver() {
        val intentFilter = IntentFilter("com.brivadex.PayQuickSuccess")
        registerReceiver(receiver, intentFilter)
    }


    override fun onDestroy() {
        mDownTimer?.cancel()
        mDownTimer = null
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    companion object {
        /**
         * Channel value used for red, green and blue of the faded title bar. Argb_RGB scales the
         * scroll fraction to a 0 to 255 alpha.
         */
        private val Color_RGB_Number_While = 0xf7
        private val Argb_RGB = 0xff
        /**
         * Writes the same keys that initView reads. The bean goes in a Bundle as Serializable, and
         * the order number is a plain string extra.
         */
        fun start(context: Context, orderInfoBean: OrderInfoBean, orderNo: String) {
            val intent = Intent(context, Film2OrderDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("OrderInfoBean", orderInfoBean)
            intent.putExtras(bundle)
            intent.putExtra("OrderNo", orderNo)
            context.startActivity(intent)
        }
    }

}
