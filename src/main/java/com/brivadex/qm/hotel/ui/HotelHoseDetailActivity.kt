/*
 * Shows one hotel house in detail: room banner, a strip of selectable rooms, facilities,
 * description, buying notice and the stay dates, and passes the chosen room and dates on to
 * ordering. initView reads the hotel and optional dates from the intent and asks
 * HotelDetailViewModel for dates and details. Results come back through the LoadHotelDetailImpl
 * callbacks. Details build the room strip, and the first room or each tapped room loads its price
 * dates and refreshes banner, room facts and facilities. Date choices and price-date loads both
 * end in checkAndRefreshDateView, which sets isAllHasRoom and mSelectDateList, the state the buy
 * button reads.
 */
package com.brivadex.qm.hotel.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.bean.PicBean
import com.brivadex.qm.explore.ui.DisplayMarkerMapActivity
import com.brivadex.qm.hotel.adapter.HotelDetailServiceAdapter
import com.brivadex.qm.hotel.bean.DateInfoBean
import com.brivadex.qm.hotel.bean.FacilityBean
import com.brivadex.qm.hotel.bean.HotelDateInfoBean
import com.brivadex.qm.hotel.bean.HotelDesInfoBean
import com.brivadex.qm.hotel.bean.HotelDetailsBean
import com.brivadex.qm.hotel.bean.HotelInfoBean
import com.brivadex.qm.hotel.bean.RoomListBean
import com.brivadex.qm.hotel.impl.LoadHotelDetailImpl
import com.brivadex.qm.hotel.impl.OnHotelSelectedDateHandler
import com.brivadex.qm.hotel.model.entitystr.HotelDateInfoStrBean
import com.brivadex.qm.hotel.model.entitystr.HotelDetailsStrBean
import com.brivadex.qm.hotel.util.CalendarCompareUtil
import com.brivadex.qm.hotel.viewmodel.HotelDetailViewModel
import com.brivadex.qm.my.ui.PhotoViewActivity
import com.brivadex.qm.util.DateTimeUtil
import com.brivadex.qm.util.GetNavigationBarHeight
import com.brivadex.qm.util.Logs
import com.brivadex.qm.util.MySelfGlideUrl
import com.brivadex.qm.util.NumberUtil
import com.brivadex.qm.util.XClickUtil
import com.brivadex.qm.window.HotelSelDayWindow
import com.stx.xhb.xbanner.XBanner
import com.stx.xhb.xbanner.transformers.Transformer
import com.zzhoujay.richtext.RichText
import kotlin.math.roundToInt

/**
 * Serves as its own click listener for the navigation row, the buy button and the date row, which
 * findView registers.
 */
class HotelHoseDetailActivity : BaseActivity(), LoadHotelDetailImpl, View.OnClickListener {

    /**
     * Created in initView; mHotelInfoBean and mDates live here, and every !! on it assumes
     * initView has already run.
     */
    var mViewModel: HotelDetailViewModel? = null
    /**
     * Inner layout of the room card that currently has the highlighted background; compared by
     * identity, so tapping the selected room again does nothing.
     */
    var oldRoomLayout: View? = null
    /**
     * Built at field initialisation with this activity; refreshSevice replaces its whole list on
     * each room change.
     */
    var serviceAdapter = HotelDetailServiceAdapter(this)
    /**
     * Set only by a successful loadHotelDetail; selectRoomAfter reads its hotelInfo with !!, so no
     * room may be selected before it is set.
     */
    var mHotelDetailsBean: HotelDetailsBean? = null
    /**
     * Price dates of the current room, from loadHotelPriceDate; while null the date row ignores
     * taps.
     */
    var mHotelDateInfoBean: List<HotelDateInfoBean>? = null
    /**
     * Dates handed to the order screen; buildSelectDate clears and refills it in place, with the
     * start date's entry first.
     */
    var mSelectDateList = arrayListOf<HotelDateInfoBean>()

    /**
     * Room chosen in the strip; stays null until details arrive, and while null the buy button
     * does nothing.
     */
    var mCurRoomInfo: RoomListBean? = null
    /**
     * Check-in and check-out dates, from the intent or the date window; either may be null.
     */
    var mCurStartBean: DateInfoBean? = null
    var mCurEndBean: DateInfoBean? = null
    /**
     * Result of CalendarCompareUtil.isCanSelectDate for the checked dates; false until a check
     * runs, so buying stays blocked until price dates have loaded.
     */
    var isAllHasRoom = false
    /**
     * Created in initSelDayWindow; showSelDayWindow rebuilds it if it is null.
     */
    var hotelSelDayWindow: HotelSelDayWindow? = null

    companion object {
        /**
         * Red, green and blue channel value used for the white title bar while it fades in.
         */
        private const val Color_RGB_Number_While = 255
        /**
         * Alpha that the title bar reaches once the scroll covers its full height.
         */
        private const val Argb_RGB = 255

        /**
         * The hotel is always put in the bundle; each date is added only when non-null, and
         * initView checks hasExtra, so a missing date leaves the field null.
         */
        fun start(
            context: Context,
            hotelInfoBean: HotelInfoBean,
            startBean: DateInfoBean?,
            endBean: DateInfoBean?
        ) {
            val intent = Intent(context, HotelHoseDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("HotelInfoBean", hotelInfoBean)
            if (startBean != null) {
                bundle.putSerializable("ComDate", startBean)
            }
            if (endBean != null) {
                bundle.putSerializable("LeaveDate", endBean)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun contentViewId(): Int {
        return R.layout.activity_hotel_hose_detail
    }

    /**
     * Order matters: the view model and extras come first, views are bound before the adapter and
     * observer touch them, and initSelDayWindow reads mDates with !!, so it runs after loadDate.
     */
    override fun initView() {
        mViewModel = ViewModelProvider(
            this,
            HotelDetailViewModel.HotelDetailViewModelFactory(this)
        )[HotelDetailViewModel::class.java]
        if (intent.hasExtra("HotelInfoBean")) {
            val infoBean = intent.getSerializableExtra("HotelInfoBean")
            if (infoBean != null) {
                mViewModel!!.mHotelInfoBean.value = infoBean as HotelInfoBean
            }
        }
        if (intent.hasExtra("ComDate")) {
            mCurStartBean = intent.getSerializableExtra("ComDate") as DateInfoBean?
        }
        if (intent.hasExtra("LeaveDate")) {
            mCurEndBean = intent.getSerializableExtra("LeaveDate") as DateInfoBean?
        }
        mViewModel!!.loadDate()
        findView()
        recyclerViewService.adapter = serviceAdapter
        // LiveData delivers the current value once active, so the bean set from the intent fills
        // name, address and tags, and any later value does so again.
        mViewModel?.mHotelInfoBean!!.observe(this, Observer { bean -> refreshHotelView(bean) })
        mViewModel?.loadHotelDetail()
        // Shows the caller's dates; with none, the date labels keep their layout text.
        refreshView()
        initSelDayWindow()
    }


    lateinit var layoutRooms: LinearLayout
    lateinit var recyclerViewService: RecyclerView
    lateinit var tvHouseSum: TextView
    lateinit var tvWholeHouseInfo: TextView
    lateinit var tvLayoutInfo: TextView
    lateinit var tvSumInfo: TextView
    lateinit var tvHotelName: TextView
    lateinit var layoutHotelTab: LinearLayout
    lateinit var tvHotelN: TextView
    lateinit var tvHotelAddress: TextView
    lateinit var tvCheckIn: TextView
    lateinit var layoutCheckIn: LinearLayout
    lateinit var tvHouseDescri: TextView
    lateinit var layoutHouseDescri: LinearLayout
    lateinit var tvCostInclude: TextView
    lateinit var layoutNavigation: LinearLayout
    lateinit var rlayoutTitle: RelativeLayout
    lateinit var imgBack: ImageView
    lateinit var tvBuyNow: TextView
    lateinit var tvComDate: TextView
    lateinit var tvLeaveDate: TextView
    lateinit var rlayoutDate: RelativeLayout
    lateinit var tvTotalDay: TextView
    lateinit var tvRoomStatus: TextView
    lateinit var nestedScrollView: NestedScrollView
    lateinit var xBanner: XBanner
    lateinit var tvRoomTitle: TextView
    lateinit var hScrollRoom: HorizontalScrollView
    lateinit var tvPrice: TextView
    lateinit var tvOriginPrice: TextView

    /**
     * Must run before any lateinit view field is read, or the read throws
     * UninitializedPropertyAccessException.
     */
    fun findView() {
        layoutRooms = findViewById(R.id.layout_hotel_des_rooms)
        xBanner = findViewById(R.id.banner_hotel_detail)
        recyclerViewService = findViewById(R.id.recyclerview_hotel_des_service)
        tvHouseSum = findViewById(R.id.tv_hotel_des_hose_sum_tab)
        tvWholeHouseInfo = findViewById(R.id.hotel_des_hose_whole_info)
        tvLayoutInfo = findViewById(R.id.tv_hotel_des_hose_layout_info)
        tvSumInfo = findViewById(R.id.tv_hotel_des_hose_sum_info)
        tvHotelName = findViewById(R.id.tv_hotel_detail_hotelname)
        layoutHotelTab = findViewById(R.id.layout_hotel_detail_hoteltab)
        tvHotelN = findViewById(R.id.tv_hotel_detail_hotel_name)
        tvHotelAddress = findViewById(R.id.tv_hotel_detail_hoteladdress)
        tvCheckIn = findViewById(R.id.tv_hotel_detail_checkin)
        layoutCheckIn = findViewById(R.id.layout_hotel_detail_checkin)
        tvHouseDescri = findViewById(R.id.tv_hotel_detail_house_descri)
        layoutHouseDescri = findViewById(R.id.layout_hotel_detail_house_descri)
        tvCostInclude = findViewById(R.id.tv_hotel_detail_cost_include)
        layoutNavigation = findViewById(R.id.layout_hotel_head_naviation)
        rlayoutTitle = findViewById(R.id.rlayout_hotel_detail_title)
        nestedScrollView = findViewById(R.id.nestedscrollview_hotel_detail)
        imgBack = findViewById(R.id.img_title_back)
        tvBuyNow = findViewById(R.id.tv_hotel_detail_buynow)
        tvComDate = findViewById(R.id.tv_hotel_detail_comday)
        tvLeaveDate = findViewById(R.id.tv_hotel_detail_leaveday)
        rlayoutDate = findViewById(R.id.rlayout_hotel_detail_date)
        tvTotalDay = findViewById(R.id.tv_hotel_detail_total_night)
        tvRoomStatus = findViewById(R.id.tv_hotel_detail_selroom_status)
        tvRoomTitle = findViewById(R.id.tv_hotel_detail_room_title_detail)
        hScrollRoom = findViewById(R.id.hscrollview_hotel_detail_rooms)
        tvPrice = findViewById(R.id.tv_hotel_des_room_list_price)
        tvOriginPrice = findViewById(R.id.tv_hotel_des_room_list_origin_price)

        layoutNavigation.setOnClickListener(this)
        tvBuyNow.setOnClickListener(this)
        rlayoutDate.setOnClickListener(this)
        // Fades the title bar from transparent to white as content scrolls beneath it; while the
        // title height is still 0, no branch runs.
        nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, y, _, _ ->
            val height = rlayoutTitle.height
            if (height > 0 && y > height) {
                rlayoutTitle.setBackgroundColor(resources.getColor(R.color.white))
                imgBack.setImageResource(R.mipmap.nav_back)
            } else if (height > 0 && y > 0 && height > y) {
                // Alpha scales with scroll over the title height: height 200 and y 50 give 50 /
                // 200 * 255 = 63.75, rounded to 64. Past the height the bar is opaque white with
                // the dark back icon, and at y 0 it is transparent with the white icon.
                val alph = (y.toFloat() / height.toFloat() * Argb_RGB.toFloat()).roundToInt()
                val argb = Color.argb(
                    alph,
                    Color_RGB_Number_While,
                    Color_RGB_Number_While,
                    Color_RGB_Number_While
                )
                rlayoutTitle.setBackgroundColor(argb)
            } else if (y == 0 && height > 0) {
                rlayoutTitle.setBackgroundColor(resources.getColor(R.color.transparent))
                imgBack.setImageResource(R.mipmap.nav_back_white)
            }
        })
    }

    /**
     * Matches the clicked view by identity against the three views registered in findView.
     */
    override fun onClick(v: View?) {
        when (v) {
            layoutNavigation -> {
                val value = mViewModel!!.mHotelInfoBean.value
                // The map opens only when both latitude and longitude are positive; otherwise the
                // tap does nothing.
                if (value != null && value.lat > 0 && value.lon > 0) {
                    DisplayMarkerMapActivity.start(
                        mContext,
                        value.lat,
                        value.lon,
                        value.address,
                        value.name
                    )
                }
            }
            tvBuyNow -> {
                // Nothing happens before a room is chosen, and when some checked date has no room
                // a toast is shown instead of opening the order.
                if (mCurRoomInfo == null) {
                    return
                }
                if (!isAllHasRoom) {
                    ToastHelper.showToast(mContext, getString(R.string.full_room_please_change))
                    return
                }
                // Relies on the hotel bean set from the intent.
                val hotelInfoBean = mViewModel?.mHotelInfoBean?.value!!
                HotelSubOrderActivity.start(
                    this,
                    hotelInfoBean,
                    mSelectDateList,
                    mCurRoomInfo!!,
                    mCurStartBean,
                    mCurEndBean
                )
            }
            rlayoutDate -> {
                // Ignored until the first price-date load; the loading indicator shown here is
                // hidden at the end of showSelDayWindow.
                if (mHotelDateInfoBean == null) return
                showLoading()
                showSelDayWindow()
            }
        }
    }

    /**
     * Runs once details arrive: the room strip is built first, which also selects the first room,
     * then the description and buying notice.
     */
    fun refreshDetailView() {
        val bean = mHotelDetailsBean ?: return
        addRoomView(bean.roomList)
        refreshHotelDetailView(bean.hotelInfo)
    }

    /**
     * Inflates one tag chip per entry in tagList and appends it to layoutHotelTab.
     */
    fun refreshHotelView(bean: HotelInfoBean?) {
        if (bean != null) {
            tvHotelName.text = bean.name
            tvHotelN.text = bean.name
            tvHotelAddress.text = bean.address
            if (!bean.tagList.isNullOrEmpty()) {
                val size = bean.tagList!!.size
                for (i in 0 until size) {
                    val inflate = LayoutInflater.from(this)
                        .inflate(R.layout.item_hotel_seartch_list_tag, null)
                    val layout = inflate as LinearLayout
                    val hotelTabTxt = layout.getChildAt(0) as TextView
                    hotelTabTxt.text = bean.tagList!![i]
                    layoutHotelTab.addView(layout)
                }
            }
        }
    }

    /**
     * An empty description or buying notice hides its section; otherwise RichText renders the HTML
     * into the text view, with a fallback image for pictures that fail.
     */
    fun refreshHotelDetailView(bean: HotelDesInfoBean?) {
        if (bean == null) return
        if (!StringUtil.isEmpty(bean.description)) {
            RichText.fromHtml(bean.description)
                .error(R.mipmap.nav_transparent_1)
                .into(tvHouseDescri)
            layoutHouseDescri.visibility = View.VISIBLE
        } else {
            layoutHouseDescri.visibility = View.GONE
        }

        if (!StringUtil.isEmpty(bean.buyNotice)) {
            RichText.fromHtml(bean.buyNotice)
                .error(R.mipmap.nav_transparent_1)
                .into(tvCheckIn)
            layoutCheckIn.visibility = View.VISIBLE
        } else {
            layoutCheckIn.visibility = View.GONE
        }
    }

    /**
     * Only rooms with minBuyNight below 2 get a card. Auto-selection checks index 0 only, so if
     * the first room has minBuyNight 2 no room starts selected.
     */
    fun addRoomView(roomList: List<RoomListBean>?) {
        val count = roomList?.size ?: 0
        for (index in 0 until count) {
            val roomBean: RoomListBean? = roomList!![index]
            if (roomBean!!.getMinBuyNight() < 2) {
                val view =
                    LayoutInflater.from(this).inflate(R.layout.item_hotel_detail_room_item, null)
                val layout: LinearLayout = view.findViewById(R.id.layout_hotel_detail_room_item)
                val imgRoom: RoundedImageView = view.findViewById(R.id.img_hotel_des_room_list_icon)
                val roomName: TextView = view.findViewById(R.id.tv_hotel_des_room_list_name)
                if (roomBean != null) {
                    Glide.with(mContext).load(MySelfGlideUrl(roomBean.getRoomPic()).MySelfGlideUrl())
                        .error(R.mipmap.nav_default_icon).into(imgRoom)
                    roomName.text = roomBean.getTitle()
                    layoutRooms.addView(view)

                    view.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // Taps on the same card within 800 ms are ignored, as decided by
                            // XClickUtil.
                            if (XClickUtil.isFastDoubleClick(v, 800)) {
                                return
                            }
                            if (oldRoomLayout == layout) {
                                return
                            }
                            // index is captured per card, so each tap selects the matching room;
                            // the room is selected and the strip scrolled first, then the
                            // highlight moves from the old layout to this one.
                            mCurRoomInfo = roomList!![index]
                            selectRoomAfter(mCurRoomInfo!!)
                            setScrollToX(view)
                            oldRoomLayout?.setBackgroundResource(R.drawable.bg_radius_while_4)
                            layout.setBackgroundResource(R.drawable.bg_stock_yellow_ffa55d_while_4)
                            oldRoomLayout = layout
                        }
                    })
                }

                // The first listed room is preselected and highlighted without scrolling.
                if (index == 0) {
                    mCurRoomInfo = roomList[index]
                    selectRoomAfter(mCurRoomInfo!!)
                    layout.setBackgroundResource(R.drawable.bg_stock_yellow_ffa55d_while_4)
                    oldRoomLayout = layout
                }
            }
        }
    }

    /**
     * Requests this room's price dates, which return through loadHotelPriceDate and recheck
     * availability, then refreshes title, prices, banner, room facts and facilities.
     */
    private fun selectRoomAfter(roomInfo: RoomListBean?) {
        if (roomInfo == null) {
            return
        }
        mViewModel?.loadHotelPriceDate(roomInfo.getRoomId())
        tvRoomTitle.setText(roomInfo.getTitle())
        // The shown price is maxDiscountAmount; the original price gets the money_tag string as
        // prefix.
        tvPrice.text = NumberUtil.removeDouble0(roomInfo.getMaxDiscountAmount())
        tvOriginPrice.text =
            getString(R.string.money_tag) + NumberUtil.removeDouble0(roomInfo.getOriginalPrice())
        setBannerView(roomInfo)
        refeshRoomView(roomInfo)
        refreshSevice(mHotelDetailsBean!!.hotelInfo, roomInfo)
    }


    /**
     * 设置横向滚动条，将点击的view 居中显示
     */
    private fun setScrollToX(roomView: View) {
        // Example: scroll view 1000 wide, card at screen x 900 and 200 wide: 900 + 100 - 500 =
        // 500, so the strip scrolls 500 to the right; a negative result scrolls left.
        val scrollWidth = hScrollRoom.width
        val location = IntArray(2)
        roomView.getLocationOnScreen(location)
        val newX = location[0] + roomView.width / 2 - scrollWidth / 2
        hScrollRoom.smoothScrollBy(newX, 0)
    }


    /**
     * Hotel facilities come first, then the room's; either may be null or empty, giving an empty
     * list.
     */
    fun refreshSevice(hotelInfo: HotelDesInfoBean?, roomBean: RoomListBean?) {
        val list = arrayListOf<FacilityBean>()
        if (hotelInfo != null && !hotelInfo.facility.isNullOrEmpty()) {
            list.addAll(hotelInfo.facility!!)
        }
        if (roomBean?.getFacility() != null && roomBean.getFacility()!!.isNotEmpty()) {
            list.addAll(roomBean.getFacility()!!)
        }
        serviceAdapter.update(list)
    }

    private fun refeshRoomView(roomBean: RoomListBean?) {
        if (roomBean == null) {
            return
        }
        // Texts are built from string resources around the room's numbers; an empty roomLayout
        // clears the layout text.
        tvHouseSum.text = "${getString(R.string.livable)}${roomBean.getLive()}${getString(R.string.people)}"
        tvWholeHouseInfo.text = "${roomBean.getFloor()}${getString(R.string.floor)}${roomBean.getRoomSize()}m²"
        if (!StringUtil.isEmpty(roomBean.getRoomLayout())) {
            tvLayoutInfo.text = roomBean.getRoomLayout()
        } else {
            tvLayoutInfo.text = ""
        }
        tvSumInfo.text = "${roomBean.getBedNum()}${getString(R.string.one_bed)}${roomBean.getBedType()}m"
    }

    /**
     * The banner uses the room's images, and with none falls back to roomPic as a single page.
     * sharePicUrls feeds the full-screen viewer; the fallback URL is added there only when
     * non-empty, so the viewer list can be empty while the banner shows one page.
     */
    private fun setBannerView(roomInfo: RoomListBean?) {
        if (roomInfo == null) return
        val bannlers = roomInfo.getImages()
        val bannerList = arrayListOf<PicBean>()
        val sharePicUrls = arrayListOf<String>()
        val count = bannlers?.size ?: 0
        for (index in 0 until count) {
            val picBean = PicBean()
            picBean.url = bannlers!![index]
            sharePicUrls.add(bannlers[index])
            bannerList.add(picBean)
        }
        if (bannerList.isEmpty()) {
            val picBean = PicBean()
            picBean.url = roomInfo.getRoomPic()
            bannerList.add(picBean)
            if (!StringUtil.isEmpty(picBean.url)) {
                sharePicUrls.add(picBean.url!!)
            }
        }
        xBanner.setBannerData(R.layout.item_hotel_sel_day_banner, bannerList)
        // Pages whose URL is null get no image load.
        xBanner.loadImage { banner: XBanner?, model: Any?, view: View?, position: Int ->
            if (bannerList != null && bannerList.get(position) != null) {
                if (bannerList[position]?.url != null) {
                    Glide.with(mContext)
                        .load(MySelfGlideUrl(bannerList[position].url).MySelfGlideUrl())
                        .thumbnail(0.1f).error(R.mipmap.nav_default_icon).into(view as ImageView)
                }
            }
        }
        // Tapping a page opens PhotoViewActivity at that page's position in sharePicUrls.
        xBanner.setOnItemClickListener { banner: XBanner?, model: Any?, view: View?, position: Int ->
            PhotoViewActivity.start(mContext, sharePicUrls, position)
        }
        xBanner.setPageTransformer(Transformer.Default)
        xBanner.startAutoPlay()
    }

    /**
     * Built once during initView with the view model's current dates and the intent's dates.
     */
    private fun initSelDayWindow() {
        hotelSelDayWindow = HotelSelDayWindow(this)
        hotelSelDayWindow!!.setCHECKROOMDAY()
        hotelSelDayWindow!!.setData(mViewModel?.mDates!!.value, mCurStartBean, mCurEndBean)
    }

    /**
     * Data is reset on every show, so the window opens on the current dates. The selection handler
     * is then registered, and the window is shown at the bottom, offset by the navigation bar
     * height.
     */
    private fun showSelDayWindow() {
        if (hotelSelDayWindow == null) {
            hotelSelDayWindow = HotelSelDayWindow(this)
            hotelSelDayWindow!!.setCHECKROOMDAY()
        }
        hotelSelDayWindow!!.setData(mViewModel?.mDates!!.value, mCurStartBean, mCurEndBean)
        hotelSelDayWindow!!.setOnHotelSelectedDateListener(object :
            OnHotelSelectedDateHandler {
            override fun selectedDate(
                comData: DateInfoBean,
                leaveData: DateInfoBean,
                checkedList: List<DateInfoBean>
            ) {
                // Stores the chosen dates, updates labels and night count, and rebuilds the
                // selection. checkAndRefreshDateView then recomputes the checked dates from the
                // view model and overwrites the night count and selection.
                this@HotelHoseDetailActivity.mCurStartBean = comData
                this@HotelHoseDetailActivity.mCurEndBean = leaveData
                if (mCurStartBean != null) {
                    this@HotelHoseDetailActivity.tvComDate.text =
                        DateTimeUtil.getDateWithMD(
                            mCurStartBean!!.month,
                            mCurStartBean!!.day
                        )
                }
                if (mCurEndBean != null) {
                    this@HotelHoseDetailActivity.tvLeaveDate.text =
                        DateTimeUtil.getDateWithMD(
                            mCurEndBean!!.month,
                            mCurEndBean!!.day
                        )
                }
                setTotalDay(checkedList)
                buildSelectDate(checkedList)

                checkAndRefreshDateView()
            }
        })
        hotelSelDayWindow!!.showLocation(
            findViewById(R.id.rlayout_hotel_house_detail_main),
            Gravity.BOTTOM,
            0,
            GetNavigationBarHeight.getNavigationBarHeight(this)
        )
        hideLoading()
    }

    /**
     * 显示所选的入住晚数
     */
    private fun setTotalDay(checkedList: List<DateInfoBean>) {
        // The night count equals the number of checked entries, so 3 entries show 3 nights.
        val selectedDay = checkedList.size
        tvTotalDay.text =
            this.getString(R.string.total_night_day, Integer.valueOf(selectedDay).toString())
    }

    /**
     * Needs both dates. The start date's infoBean goes first, then each checked date's infoBean
     * whose toString differs from the start's, so the start is not added twice. Example: checked
     * [A, B, C] with start A gives [A.info, B.info, C.info]. Dates without infoBean are skipped.
     */
    private fun buildSelectDate(checkedList: List<DateInfoBean>?) {
        if (mCurStartBean == null || mCurEndBean == null) {
            return
        }
        mSelectDateList.clear()
        if (mCurStartBean!!.infoBean != null) {
            this.mSelectDateList.add(mCurStartBean!!.infoBean!!)
        }
        Logs.i("==========mSelectDateList.size=====" + mSelectDateList.size)
        val days = checkedList!!.size
        for (i in 0 until days) {
            val dateInfoBean: DateInfoBean = checkedList[i]
            if (dateInfoBean.infoBean != null && mCurStartBean!!.toString() != dateInfoBean.toString()) {
                this.mSelectDateList.add(dateInfoBean.infoBean!!)
                Logs.i("=======添加===mSelectDateList.size=====" + mSelectDateList.size)
            }
        }
        Logs.i("==========mSelectDateList.size=====" + mSelectDateList.size + "  size==" + days)
    }

    /**
     * Callback for the detail request; when isSuccess fails, nothing on screen changes.
     */
    override fun loadHotelDetail(hotelDetailsStrBean: HotelDetailsStrBean) {
        if (hotelDetailsStrBean.isSuccess(this)) {
            mHotelDetailsBean = hotelDetailsStrBean.data
            refreshDetailView()
        }
    }

    /**
     * Stores the price dates, gives them to the date window when it exists, and rechecks
     * availability for the current dates.
     */
    override fun loadHotelPriceDate(strBean: HotelDateInfoStrBean) {
        if (strBean.isSuccess(this)) {
            mHotelDateInfoBean = strBean.data
            hotelSelDayWindow?.setHotelDate(mHotelDateInfoBean)
            checkAndRefreshDateView()
        }
    }


    fun refreshView() {
        if (mCurStartBean != null) {
            tvComDate.text = DateTimeUtil.getDateWithMD(mCurStartBean!!.month, mCurStartBean!!.day)
        }
        if (mCurEndBean != null) {
            tvLeaveDate.text = DateTimeUtil.getDateWithMD(mCurEndBean!!.month, mCurEndBean!!.day)
        }
    }

    /**
     * Derives the checked dates from the view model's dates and the current start and end, and
     * updates the night count. It then checks that every checked date has a room.
     */
    private fun checkAndRefreshDateView() {
        val dates = mViewModel?.mDates!!.value
        val selectList = CalendarCompareUtil.getCheckedDate(dates, mCurStartBean, mCurEndBean)
        setTotalDay(selectList)
        // When all have rooms, the full-room notice is hidden, the start bean takes the first
        // checked date's infoBean, and mSelectDateList is rebuilt. Otherwise the notice shows and
        // mSelectDateList is left as it was, while isAllHasRoom blocks buying.
        isAllHasRoom = CalendarCompareUtil.isCanSelectDate(mHotelDateInfoBean, selectList)
        if (isAllHasRoom) {
            tvRoomStatus.visibility = View.GONE
            if (mCurStartBean != null) {
                mCurStartBean!!.infoBean = selectList[0].infoBean
            }
            buildSelectDate(selectList)
        } else {
            tvRoomStatus.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model holds this screen as its views, so a recreated screen builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
    }

}
