/*
 * Lets the user pick seats for one showing of a film at one cinema. The showing list, the starting
 * index and the cinema and film beans arrive through the intent. The activity shows the chosen
 * showing's details and a row of showtime chips that can switch the showing. Each resume or switch
 * asks the presenter for the seat map, which comes back through loadSeat2Info. That callback
 * clears any chosen seats, rebuilds the seat-area price legend and gives the grid to
 * MyFilm2SeatView. The seat view reports selections through onSelectedList, which drives the
 * chosen-seat chips, the total on the confirm button and, on confirm, BuyFilm2OrderActivity.start.
 */
package com.brivadex.qm.cinema2.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jrmf360.normallib.base.utils.ToastUtil
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.DemoCache
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.cinema2.bean.Cinema2InfoBean
import com.brivadex.qm.cinema2.bean.Film2InfoBean
import com.brivadex.qm.cinema2.bean.Film2ScheInfoBean
import com.brivadex.qm.cinema2.bean.Seat2Bean
import com.brivadex.qm.cinema2.impl.OnFilm2SeatSelectedListener
import com.brivadex.qm.cinema2.model.entitystr.Seat2InfoStrBean
import com.brivadex.qm.cinema2.presenter.Choose2SeatPresenter
import com.brivadex.qm.cinema2.util.Seat2Util
import com.brivadex.qm.cinema2.view.LoadSeat2InfoView
import com.brivadex.qm.cinema2.widget.MyFilm2SeatView
import com.brivadex.qm.util.DateTimeUtil
import com.brivadex.qm.util.Logs
import com.brivadex.qm.util.NumberUtil
import com.brivadex.qm.util.TimeUtil
import com.brivadex.qm.util.ViewUtil
import com.brivadex.qm.window.dialog.InputPhoneDialog
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 选择座位
 */
class Choose2SeatActivity : BaseActivity(), View.OnClickListener, LoadSeat2InfoView, OnFilm2SeatSelectedListener {
    /**
     * Built with this activity as its LoadSeat2InfoView, so seat data requested through it is
     * delivered to loadSeat2Info below.
     */
    val mPresenter = Choose2SeatPresenter(this)
    /**
     * Index into ticketList of the showing to open with, defaulting to 0. buildFilmTime also uses
     * it to highlight the first chip, and tapping another chip does not change it.
     */
    var positionScene: Int = 0

    /**
     * Must be non-null for submitLockSeat to proceed. Its name becomes the title and its cinemaId
     * is copied into mCinameId.
     */
    var mCinemaInfoBean: Cinema2InfoBean? = null
    var mCurFilmInfoBean: Film2InfoBean? = null

    /**
     * Every showing offered on this screen. Chip tags are indexes into this list, so its order
     * must not change after buildFilmTime runs.
     */
    var ticketList: ArrayList<Film2ScheInfoBean>? = null
    /**
     * The showing whose seats are shown. Seat loading, the hall tip, the legend and the prices of
     * seats without an area all read it. It stays null when ticketList is empty or positionScene
     * is out of range.
     */
    var mCurFilmTicketBean: Film2ScheInfoBean? = null
    var mPaiQiTime: String? = null

    lateinit var imgMenu: ImageView
    lateinit var layoutSession: LinearLayout
    lateinit var tvSeatConfirm: TextView
    lateinit var myFilmSeatView: MyFilm2SeatView

    lateinit var viewLine: View
    lateinit var layoutSeleTime: LinearLayout

    lateinit var tvChooseTime: TextView
    lateinit var tvFilmName: TextView
    lateinit var tvFilmTime: TextView
    lateinit var rlayoutInfo: RelativeLayout

    // 座位的标题
    lateinit var layoutSeatTitle: LinearLayout
    /**
     * The chip currently drawn as selected. It is used to restore the old chip's background and to
     * ignore taps on the chip that is already selected.
     */
    var oldLayoutTime: View? = null
    /**
     * Holds the list reference passed by the seat view's onSelectedList and is null until the
     * first call. The close buttons and clearAllSelectSeat change this list in place.
     */
    var seatsList: ArrayList<Seat2Bean>? = null
    var inputPhoneDialog: InputPhoneDialog? = null
    var mCinameId: String? = ""

    /**
     * Filled by the phone dialog's confirm callback before it calls submitLockSeat.
     */
    var subPhoneNumber: String = ""
    lateinit var layoutPuSeatTitle: LinearLayout
    /**
     * Intent extras are read before the views are bound, and the current showing is chosen before
     * refreshView runs, because refreshView and the legend read it. Listeners are attached last.
     */
    override fun initView() {
        if (intent.hasExtra("FilmScheduleBeanList"))
            ticketList = intent.getSerializableExtra("FilmScheduleBeanList") as ArrayList<Film2ScheInfoBean>?
        if (intent.hasExtra("TicketPosition"))
            positionScene = intent.getIntExtra("TicketPosition", 0)
        if (intent.hasExtra("CinemaInfoBean"))
            mCinemaInfoBean = intent.getSerializableExtra("CinemaInfoBean") as Cinema2InfoBean?
        if (intent.hasExtra("FilmInfoBean"))
            mCurFilmInfoBean = intent.getSerializableExtra("FilmInfoBean") as Film2InfoBean
        if (intent.hasExtra("PaiQiTime")) {
            mPaiQiTime = intent.getStringExtra("PaiQiTime")
        }

        imgMenu = findViewById(R.id.img_title_menu)
        imgMenu.setImageResource(R.mipmap.anv_sahre_detai_while)
        imgMenu.setVisibility(View.GONE)
        layoutSession = findViewById(R.id.layout_choose_seat_film_session)
        tvSeatConfirm = findViewById(R.id.tv_choose_seat_confirm)
        myFilmSeatView = findViewById(R.id.slefilmseat_choose)
        viewLine = findViewById(R.id.view_line_choose_seat)
        layoutSeleTime = findViewById(R.id.layout_choose_seat_film_time)
        tvChooseTime = findViewById(R.id.tv_choose_seat_film_change_time)
        tvFilmName = findViewById(R.id.tv_choose_seat_film_name)
        tvFilmTime = findViewById(R.id.tv_choose_seat_film_time)
        rlayoutInfo = findViewById(R.id.rlayout_choose_seat_film_info)
        layoutSeatTitle = findViewById(R.id.layout_choose_seat_title_info)
        layoutPuSeatTitle = findViewById(R.id.layout_choose_seat_title_onoccupied)

        if (mCinemaInfoBean != null) {
            mCinameId = mCinemaInfoBean!!.cinemaId
        }
        if (ticketList != null) {
            // The showing is taken only when positionScene is a valid index. For example, with 3
            // showings and position 5, mCurFilmTicketBean stays null and no seats are ever
            // requested.
            if (!ticketList!!.isEmpty() && (ticketList!!.size > positionScene)) {
                mCurFilmTicketBean = ticketList!![positionScene]
                rebuildSchduleAreaSort()
            }
        }
        if (mCinemaInfoBean != null) {
            if (!StringUtil.isEmpty(mCinemaInfoBean!!.cinemaName))
                setTitleName(mCinemaInfoBean!!.cinemaName)
            else
                setTitleName("")
        } else {
            setTitleName("")
        }
        refreshView()
        tvSeatConfirm.setOnClickListener(this)
        myFilmSeatView.setOnFilmSeatSelectListener(this)
        tvChooseTime.setOnClickListener(this)
    }

    /**
     * Fills the hall tip and film name when a showing is set, then the time line and the showtime
     * chips. buildFilmTime appends chips without clearing layoutSeleTime, so this runs once from
     * initView.
     */
    private fun refreshView() {
        if (mCurFilmTicketBean != null) {
            myFilmSeatView.setTipString(mCurFilmTicketBean!!.hallName)
            tvFilmName.text = mCurFilmTicketBean!!.filmName
        }
        setThisTicketTime()
        buildFilmTime()
    }

    override fun contentViewId(): Int {
        return R.layout.activity_choose2_seat
    }

    /**
     * Seats are reloaded on every resume, including the return from the order screen. Because
     * loadSeat2Info clears the selection, previously chosen seats are dropped at that point.
     */
    override fun onResume() {
        super.onResume()
        loadSeat()
    }

    /**
     * 给座位排序
     */
    private fun rebuildSchduleAreaSort() {
        // The area-type strings come from resources and go to Seat2Util.buildSeatAreaSort together
        // with the current showing. The legend is rebuilt afterwards so that it reflects the
        // showing's seatAreas after that call.
        val areaTypeArr: Array<out String> = resources.getStringArray(R.array.seat2_area_type)
        Seat2Util.buildSeatAreaSort(mCurFilmTicketBean,
                areaTypeArr)
        buildSeatTitle()
    }

    /**
     * 读取座位
     */
    private fun loadSeat() {
        Logs.e("====选择座位====loadSeat()=====")
        // Nothing is requested without a current showing that has a non-empty showId. Otherwise
        // the result arrives through loadSeat2Info.
        if (mCurFilmTicketBean != null) {
            if (!StringUtil.isEmpty(mCurFilmTicketBean!!.showId))
                mPresenter.loadSeat2Info(mCurFilmTicketBean!!.showId!!)
        }
    }

    /**
     * 设置当前场次影片的放映时间
     */
    fun setThisTicketTime() {
        if (mCurFilmTicketBean == null) {
            return
        }
        val ticketInfoBean = mCurFilmTicketBean!!
        // The text is built as "date start-end language". The date comes from DateTimeUtil, the
        // start time from showTime, and the end time from showTime plus duration, which is passed
        // as a string.
        val timeDate = DateTimeUtil.getThisWeeksWidthToday(ticketInfoBean.showTime)
        val timeStart = TimeUtil.getHourMinute(ticketInfoBean.showTime)
        val timeEnd = TimeUtil.getEndTimeForToatlTime(ticketInfoBean.showTime, ticketInfoBean.duration.toString())
        tvFilmTime.setText("$timeDate $timeStart-$timeEnd ${ticketInfoBean.language}")
    }

    /**
     * 组件时间
     */
    fun buildFilmTime() {
        // Inflates one chip per showing with time, language and settle price, and tags each chip
        // with its index. A null entry is skipped but still uses up its index, so tags always
        // match positions in ticketList.
        val size = if (ticketList == null) 0 else ticketList!!.size
        Logs.i("====buildFilmTime===size=$size====")
        for (i in 0 until size) {
            val seatInfoBean = ticketList!![i] ?: continue
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_film_time, null)
            val layoutItem = view.findViewById<LinearLayout>(R.id.layout_item_choose_film_time)
            val tvTime = view.findViewById<TextView>(R.id.tv_item_choose_film_time)
            val tvLanguage = view.findViewById<TextView>(R.id.tv_item_choose_film_language)
            val tvPrice = view.findViewById<TextView>(R.id.tv_item_choose_film_price)

            layoutSeleTime.addView(view)
            layoutItem.setTag(i)
            tvLanguage.text = seatInfoBean.language
            tvPrice.text = NumberUtil.removeDouble0(seatInfoBean.settlePrice)
            writeTimeMunite(seatInfoBean.showTime, tvTime)
            // Only the chip at the starting index is highlighted at build time. Later highlighting
            // is handled in the click listener.
            if (i == positionScene) {
                layoutItem.setBackgroundResource(R.drawable.bg_stock_soild_yellow_ff9139_6)
                oldLayoutTime = layoutItem
            }
            // A tap resets the old chip's background and switches the current showing only if the
            // tag is a valid index. It then re-sorts the legend, updates the time line and reloads
            // the seats. Reloading clears the chosen seats through loadSeat2Info.
            layoutItem.setOnClickListener { v ->
                if (oldLayoutTime == layoutItem) return@setOnClickListener

                if (oldLayoutTime != null) {
                    oldLayoutTime!!.setBackgroundResource(R.drawable.bg_soild_yellow_fdf6f0_6)
                }
                val position = v.tag as Int
                if (position >= 0 && position < if (ticketList == null) 0 else ticketList!!.size) {
                    mCurFilmTicketBean = ticketList!![position]
                    rebuildSchduleAreaSort()
                }
                setThisTicketTime()
                loadSeat()
                layoutItem.setBackgroundResource(R.drawable.bg_stock_soild_yellow_ff9139_6)
                oldLayoutTime = layoutItem
            }
        }
    }

    /**
     * 组件座位价格介绍
     */
    fun buildSeatTitle() {
        if (mCurFilmTicketBean == null)
            return
        layoutSeatTitle.removeAllViews()
        val areaTypeArr: Array<out String> = resources.getStringArray(R.array.seat2_area_type)
        val seatAreaBeanList = mCurFilmTicketBean!!.seatAreas
        val size = if (seatAreaBeanList == null) 0 else seatAreaBeanList!!.size
        if (size > 0) {
            layoutSeatTitle.setVisibility(View.VISIBLE)
            layoutPuSeatTitle.setVisibility(View.GONE)
        } else {
            layoutSeatTitle.setVisibility(View.GONE)
            layoutPuSeatTitle.setVisibility(View.VISIBLE)
        }
        for (i in 0 until size) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_choose2_seat_title, null)
            val imgIcon = view.findViewById<ImageView>(R.id.img_choose_seat_title_icon)
            val tvPrice = view.findViewById<TextView>(R.id.tv_choose_seat_title_price)
            val tvDes = view.findViewById<TextView>(R.id.tv_choose_seat_title_des)

            val seatAreaBean = seatAreaBeanList!!.get(i)
            if (seatAreaBean != null) {
                // The list price is divided by 100 before formatting, so a price of 3500 shows as
                // 35 followed by the yuan string. The discount text uses settlePrice without
                // scaling.
                tvPrice.text = NumberUtil.removeDouble0(seatAreaBean.price / 100) + getString(R.string.yuan)
                tvDes.text = getString(R.string.seat_discount_price, NumberUtil.removeDouble0(seatAreaBean.settlePrice))
                val areaType = seatAreaBean.areaType
                // areaType is compared with the first five resource strings in order, and each
                // match picks a different icon. A type matching none of them keeps the layout's
                // default icon. Entries are read only until one matches, so the array needs five
                // entries whenever a type misses the first four.
                if (areaType == areaTypeArr[0]) {
                    imgIcon.setImageResource(R.mipmap.nav_seat_area_1)
                } else if (areaType == areaTypeArr[1]) {
                    imgIcon.setImageResource(R.mipmap.nav_seat_area_2)
                } else if (areaType == areaTypeArr[2]) {
                    imgIcon.setImageResource(R.mipmap.nav_seat_area_3)
                } else if (areaType == areaTypeArr[3]) {
                    imgIcon.setImageResource(R.mipmap.nav_seat_area_4)
                } else if (areaType == areaTypeArr[4]) {
                    imgIcon.setImageResource(R.mipmap.nav_seat_area_5)
                }
            }
            // Inserting at index 0 places each new entry first, so the legend appears in reverse
            // order of seatAreas.
            layoutSeatTitle.addView(view, 0)
        }
    }

    /**
     * Left empty: this screen reacts only to the whole list delivered through onSelectedList, not
     * to single adds or removals.
     */
    override fun addSeatSelected(bean: Seat2Bean?) {
    }

    override fun removeSeat(bean: Seat2Bean?) {
    }

    /**
     * Keeps the seat view's list reference, then redraws the chosen-seat chips and the total.
     * These two steps must stay in this order only in the sense that both read seatsList.
     */
    override fun onSelectedList(seatList: ArrayList<Seat2Bean>?) {
        seatsList = seatList
        buildSession()
        totalSubmitPrice()
    }

    fun buildSession() {
        // The divider line depends on the list size, which counts null entries. So a list holding
        // only nulls shows the line but no chips.
        val size = if (seatsList == null) 0 else seatsList!!.size
        layoutSession.removeAllViews()
        for (i in 0 until size) {
            val bean = seatsList!![i]
            addSeatView(bean ?: continue)
        }
        if (size > 0) {
            viewLine.setVisibility(View.VISIBLE)
        } else {
            viewLine.setVisibility(View.GONE)
        }
    }

    /**
     * 添加座位UI信息
     */
    private fun addSeatView(bean: Seat2Bean) {
        // The price rules here must match totalSubmitPrice. A seat with an area uses that area's
        // settlePrice. A lovers seat adds its partner's area price, or doubles its own when the
        // partner has no area, so 30 and 32 give 62 and a missing partner area gives 60. A seat
        // without an area uses the showing's settlePrice, doubled for lovers seats.
        val layout = LayoutInflater.from(mContext).inflate(R.layout.item_choose_seat_session, null)
        val tvSeatName = layout.findViewById<TextView>(R.id.tv_item_choose_seat_name)
        val tvSeatPrice = layout.findViewById<TextView>(R.id.tv_item_choose_seat_price)
        val imgClose = layout.findViewById<ImageView>(R.id.img_item_choose_seat_close)

        if (mCurFilmTicketBean != null) {
            if (bean.seatAreas != null) {  //如果普通座位
                if (bean.isLoversSeat) {  //如果是情侣座
                    if (bean.qlRSeatBean != null && bean.qlRSeatBean!!.seatAreas != null) {
                        tvSeatPrice.text = NumberUtil.removeDouble0(bean.seatAreas!!.settlePrice + bean.qlRSeatBean!!.seatAreas!!.settlePrice)
                    } else {
                        tvSeatPrice.text = NumberUtil.removeDouble0(bean.seatAreas!!.settlePrice * 2)
                    }
                } else {
                    tvSeatPrice.text = NumberUtil.removeDouble0(bean.seatAreas!!.settlePrice)
                }
            } else {//为特殊座位
                if (bean.isLoversSeat) {  //如果是情侣座
                    tvSeatPrice.text = NumberUtil.removeDouble0(mCurFilmTicketBean!!.settlePrice * 2)
                } else {
                    tvSeatPrice.text = NumberUtil.removeDouble0(mCurFilmTicketBean!!.settlePrice)
                }
            }
        }

        if (bean.isLoversSeat && bean.qlRSeatBean != null) {
            // A lovers seat with a known partner is labelled with both seat numbers separated by a
            // space.
            tvSeatName.text = "${bean.seatNo} ${bean.qlRSeatBean!!.seatNo}"
        } else {
            tvSeatName.text = bean.seatNo
        }

        // Removes the seat from the shared list by equality and recomputes the total. It then
        // redraws the seat view, which reads the same list, and drops only this chip.
        imgClose.setOnClickListener {
            seatsList!!.remove(bean)
            totalSubmitPrice()
            myFilmSeatView.invalidate()
            layoutSession.removeView(layout)
        }
        layoutSession.addView(layout)
    }

    override fun onClick(v: View?) {
        // The toast covers only a null list. A non-null empty list reaches submitLockSeat, which
        // returns without any message.
        if (v === tvSeatConfirm) {
            if (seatsList == null) {
                ToastUtil.showToast(mContext, getString(R.string.please_select_seat_now))
                return
            }
            submitLockSeat()
        } else if (v === tvChooseTime) {
            // Toggles the showtime chip row, swapping the label and arrow icon between the
            // expanded and collapsed states.
            if (layoutSeleTime.getVisibility() == View.GONE) {
                layoutSeleTime.setVisibility(View.VISIBLE)
                tvChooseTime.text = getString(R.string.put_away_queue)
                ViewUtil.setTextViewRightDrawable(mContext, tvChooseTime, R.mipmap.nav_arrow_blue_top_smal)
            } else {
                layoutSeleTime.setVisibility(View.GONE)
                tvChooseTime.text = getString(R.string.change_queue)
                ViewUtil.setTextViewRightDrawable(mContext, tvChooseTime, R.mipmap.nav_arrow_blue_bottom_smal)
            }
        }
    }

    /**
     * 提交锁座信息
     */
    private fun submitLockSeat() {
        // Each guard returns silently. Going on to the order screen needs a showing, at least one
        // seat, and both the cinema and film beans.
        if (mCurFilmTicketBean == null) {
            return
        }
        if (seatsList == null || seatsList!!.isEmpty()) {
            return
        }
        if (mCinemaInfoBean == null || mCurFilmInfoBean == null) {
            return
        }
        for (seat in seatsList!!) {
            Logs.d("======选择座位传过去前的======(seat.seatAreas == null)?=" + (seat.seatAreas == null))
        }
        BuyFilm2OrderActivity.start(this, mCurFilmTicketBean!!, seatsList!!, mCinemaInfoBean!!, mCurFilmInfoBean!!)
    }

    /**
     * 统计所需的价格
     */
    fun totalSubmitPrice() {
        // Sums in Float using the same rules as addSeatView. For example, two normal seats at 30
        // and 35.5 give 65.5. Seats without an area read mCurFilmTicketBean with !!, so they
        // require a current showing.
        val size = if (seatsList == null) 0 else seatsList!!.size
        var totalPrice = 0f
        for (i in 0 until size) {
            val bean: Seat2Bean = seatsList!!.get(i) ?: continue
            if (bean.seatAreas != null) {  //如果普通座位
                if (bean.isLoversSeat) {  //如果是情侣座
                    if (bean.qlRSeatBean != null && bean.qlRSeatBean!!.seatAreas != null) {
                        totalPrice = totalPrice + (bean.seatAreas!!.settlePrice.toFloat() + bean.qlRSeatBean!!.seatAreas!!.settlePrice.toFloat())
                    } else {
                        totalPrice = totalPrice + bean.seatAreas!!.settlePrice.toFloat() * 2
                    }
                } else {
                    totalPrice = totalPrice + bean.seatAreas!!.settlePrice.toFloat()
                }
            } else {//为特殊座位
                if (bean.isLoversSeat) {  //如果是情侣座
                    totalPrice += mCurFilmTicketBean!!.settlePrice.toFloat() * 2
                } else {
                    totalPrice = totalPrice + mCurFilmTicketBean!!.settlePrice.toFloat()
                }
            }
        }
        // The prompt text appears only when the list is empty. Any non-empty list, even one that
        // sums to 0, shows the amount with its suffix.
        if (totalPrice == 0f && size == 0) {
            tvSeatConfirm.text = getString(R.string.please_select_seat_now)
        } else {
            tvSeatConfirm.text = NumberUtil.removeDouble0(totalPrice) + getString(R.string.film_select_seat_price)
        }
    }

    /**
     * 清除全部的座位
     */
    private fun clearAllSelectSeat() {
        // The list is cleared in place rather than replaced, so the seat view sees the empty
        // selection when it is invalidated. The total and chips are then reset to match.
        if (seatsList != null) {
            seatsList!!.clear()
        }
        totalSubmitPrice()
        myFilmSeatView.invalidate()
        layoutSession.removeAllViews()
    }


    private fun showInputPHoneDialog() {
        // The dialog is pre-filled with DemoCache.getUserPhone(). Confirming stores the entered
        // number, closes the dialog and submits only when the number is non-empty.
        inputPhoneDialog = InputPhoneDialog(this, DemoCache.getUserPhone())
        inputPhoneDialog!!.setOnInputPhoneDialogListener(object : InputPhoneDialog.OnInputPhoneDialogHandler {
            override fun onSureClick(dialog: InputPhoneDialog, phone: String) {
                subPhoneNumber = phone
                dialog.dismiss()
                if (!StringUtil.isEmpty(subPhoneNumber)) {
                    submitLockSeat()
                }
            }
        })
        if (inputPhoneDialog != null) {
            inputPhoneDialog!!.show()
        }
    }

    override fun loadSeat2Info(strBean: Seat2InfoStrBean) {
        // Nothing changes unless the response reports success. Chosen seats are then cleared
        // before the new grid is built, so a selection never outlives a showing switch or a
        // reload.
        if (strBean.isSuccess(this)) {
            val seatListInfoBean = strBean.data
            clearAllSelectSeat()
            if (mCurFilmTicketBean != null)
                myFilmSeatView.setTipString(mCurFilmTicketBean!!.hallName)
            // The seat list and its minimum row and column are derived from the current showing
            // and the response data. The minimum row and column are passed to the seat view
            // together with the list.
            val seatInfoBean = Seat2Util.buildSeatListInfo(mCurFilmTicketBean, seatListInfoBean)
            buildSeatTitle()  //组件座位价格描述
            if (seatInfoBean != null) {
                val seatBeanList = seatInfoBean.seatList
                val seatDataBeen = seatListInfoBean?.seatData
                if (seatDataBeen != null) {
                    // The selection limit is updated only for positive restrictions. With 0 or
                    // less, the seat view keeps whatever limit it already had.
                    if (seatDataBeen!!.restrictions > 0) {
                        myFilmSeatView.setMaxSelectSeatCount(seatDataBeen.restrictions)
                    }
                }
                myFilmSeatView.setSeatList(seatBeanList, seatInfoBean.minRow, seatInfoBean.minCol)
            }
        }
    }

    /**
     * Shows only the HH:mm part of a "yyyy-MM-dd HH:mm" time, read in the default time zone. A
     * time part of 9:05 becomes "09:05". Empty or unparseable input leaves the text unchanged, and
     * a parse error is only printed.
     */
    private fun writeTimeMunite(time: String?, tvTime: TextView) {
        if (StringUtil.isEmpty(time))
            return
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        var timeDate: Date? = null
        try {
            timeDate = format.parse(time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (timeDate != null) {
            val hourStr = timeDate!!.hours
            val minuteStr = timeDate.minutes
            tvTime.text = "${checkTime(hourStr)}:${checkTime(minuteStr)}"
        }
    }

    /**
     * Zero-pads to two digits: 7 becomes "07" and 12 stays "12".
     */
    private fun checkTime(time: Int): String {
        var timeS = ""
        if (time < 10) {
            timeS = "0" + time
        } else {
            timeS = time.toString()
        }
        return timeS
    }

    companion object {
        /**
         * 开始选择座位
         */
        fun start(context: Context, scheduleList: ArrayList<Film2ScheInfoBean>, position: Int,
                  cinemaInfoBean: Cinema2InfoBean, filmInfoBean: Film2InfoBean, paiQiTime: String) {
            // The keys here must match those read in initView. Lists and beans travel as
            // Serializable inside a Bundle, and the index and time string travel as plain extras.
            val intent = Intent(context, Choose2SeatActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("FilmScheduleBeanList", scheduleList)
            bundle.putSerializable("CinemaInfoBean", cinemaInfoBean)
            bundle.putSerializable("FilmInfoBean", filmInfoBean)
            intent.putExtras(bundle)
            intent.putExtra("TicketPosition", position)
            intent.putExtra("PaiQiTime", paiQiTime)
            context.startActivity(intent)
        }
    }
}
