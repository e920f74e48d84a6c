/*
 * Runs a booking entry screen where the user picks stay dates, a place, a category tab and a
 * keyword, then opens a search results screen with those choices. The view model loads month and
 * date data into LiveData, and an observer turns it into default start and end dates. A date
 * window later replaces those dates and the night count. City and coordinates come first from the
 * cache, then from a live location fix, a city picker or a map selection result, and every one of
 * these writes the same fields that the search button reads. Location is started only after a
 * permission check, with a dialog that asks for the permission first.
 */
package com.brivadex.qm.hotel.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.amap.api.location.AMapLocation
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jrmf360.normallib.base.utils.ToastUtil
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.DemoCache
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.booking.bean.PicBean
import com.brivadex.qm.booking.iml.RequestLocationHandler
import com.brivadex.qm.booking.util.RequestLocation
import com.brivadex.qm.booking.util.StartCustomerServiceManager
import com.brivadex.qm.explore.model.entity.LocationInfoBean
import com.brivadex.qm.hotel.bean.DateInfoBean
import com.brivadex.qm.hotel.bean.MonthDateInfoBean
import com.brivadex.qm.hotel.impl.OnHotelSelectedDateHandler
import com.brivadex.qm.hotel.util.CalendarUtil
import com.brivadex.qm.hotel.viewmodel.HotelBookViewModel
import com.brivadex.qm.util.GetNavigationBarHeight
import com.brivadex.qm.window.HotelSelDayWindow
import com.brivadex.qm.window.dialog.AskPermissionOpenDialog
import com.stx.xhb.xbanner.XBanner
import com.stx.xhb.xbanner.transformers.Transformer
import com.zaaach.citypicker.CityPickerActivity

/**
 * Search criteria live in mutable fields (dates, city, coordinates, type); click handlers and
 * callbacks overwrite them and the search button reads them.
 */
class HotelBookActivity : BaseActivity(), View.OnClickListener {
    lateinit var rlayoutSelDay: RelativeLayout
    lateinit var tvTotalDay: TextView//总天数
    lateinit var xBanner: XBanner  //日期选择框广告banner
    lateinit var tvStartDay: TextView//开始日期
    lateinit var tvEndDay: TextView//结束日期
    lateinit var tvSearch: TextView   //搜索
    lateinit var layoutHotel: LinearLayout   //酒店
    lateinit var layoutHouse: LinearLayout   //民宿
    lateinit var tvAddress: TextView  //地址
    lateinit var tvLocation: TextView//定位
    lateinit var etvKeyword: EditText  //搜索框
    lateinit var tvHotelTab: TextView //酒店tab
    lateinit var tvHouseTab: TextView //民宿tab
    lateinit var viewHotelLine: View  //酒店tab下划线
    lateinit var viewHouseLine: View  //民宿tab下划线
    lateinit var imgOrder: ImageView  //订单
    lateinit var tvKefu: ImageView  //客服
    lateinit var tvEndDayDes: TextView
    lateinit var tvStartDayDes: TextView
    var requestLocation: RequestLocation? = null
    var mViewModel: HotelBookViewModel? = null
    var hotelSelDayWindow: HotelSelDayWindow? = null
    var mDates: ArrayList<MonthDateInfoBean>? = null
    /**
     * Set first by initData from the loaded dates and replaced by each choice made in the date
     * window; passed as it is to the search screen.
     */
    var mCurStartBean: DateInfoBean? = null//当前开始时间
    var mCurEndBean: DateInfoBean? = null//当前结束时间
    /**
     * Search is refused while this is null or empty; the picker branch sets it from
     * getStringExtra, which can return null.
     */
    var mCity: String? = ""//市
    /**
     * Overwritten by the cache, the live fix and the map selection result; choosing a city from
     * the picker leaves both coordinates as they were.
     */
    var mLat = 0.0//纬度
    var mLon = 0.0//经度
    /**
     * Either Type_HOTEL ("0") or HOMESTAY ("1"), switched by the two tabs and sent to the search
     * screen.
     */
    var mType = Type_HOTEL // 类别

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        /**
         * 设置沉浸状态栏
         */
        showWhileStatus()
    }

    override fun initView() {
        // Scoped to this activity through ViewModelProvider, so the same instance survives
        // configuration changes.
        mViewModel = ViewModelProvider(this).get(HotelBookViewModel::class.java)
        rlayoutSelDay = findViewById(R.id.rlayout_hotel_book_selday)
        tvTotalDay = findViewById(R.id.tv_hotel_book_total_day)
        xBanner = findViewById(R.id.banner_hotel_book)
        tvStartDay = findViewById(R.id.tv_hotel_book_starttime)
        tvEndDay = findViewById(R.id.tv_hotel_book_endtime)
        tvSearch = findViewById(R.id.tv_hotel_book_search)
        layoutHotel = findViewById(R.id.layout_book_hotel_hotel)
        layoutHouse = findViewById(R.id.layout_book_hotel_house)
        tvAddress = findViewById(R.id.tv_hotel_book_adress)
        tvLocation = findViewById(R.id.tv_hotel_book_location)
        etvKeyword = findViewById(R.id.etv_hotel_search_keyword)
        tvHotelTab = findViewById(R.id.tv_book_hotel_hoteltab)
        tvHouseTab = findViewById(R.id.tv_book_hotel_housetab)
        viewHotelLine = findViewById(R.id.view_book_hotel_line)
        viewHouseLine = findViewById(R.id.view_book_house_line)
        imgOrder = findViewById(R.id.nv_hotel_book_order)  //订单
        tvKefu = findViewById(R.id.nv_hotel_book_kefu) //客服
        tvStartDayDes = findViewById(R.id.tv_hotel_book_startday)
        tvEndDayDes = findViewById(R.id.tv_hotel_book_endday)
        requestLocation =
            RequestLocation(this)
        rlayoutSelDay.setOnClickListener(this)
        tvSearch.setOnClickListener(this)
        layoutHotel.setOnClickListener(this)
        layoutHouse.setOnClickListener(this)
        tvAddress.setOnClickListener(this)
        tvLocation.setOnClickListener(this)
        imgOrder.setOnClickListener(this)
        tvKefu.setOnClickListener(this)
        /**
         * 加载默认日期选择
         */
        mViewModel!!.loadDate()
        /**
         * 数据初始化
         */
        mViewModel!!.mDates!!.observe(this, object : Observer<ArrayList<MonthDateInfoBean>> {
            // Runs on every change of the list and resets both dates to defaults, replacing any
            // earlier choice made in the window.
            override fun onChanged(t: ArrayList<MonthDateInfoBean>?) {
                initData(t)
            }

        })

        // Shows one night at first; only setTotalDay changes it, after the window reports a
        // selection.
        tvTotalDay.text = getString(R.string.total_night_day, "1")
        // A live fix replaces the address text with city, district and street and overwrites all
        // three location fields; a null fix is ignored, so the cached values stay.
        requestLocation?.setRequestLocationListener(object : RequestLocationHandler {
            override fun onLocationRequest(location: AMapLocation?) {
                if (location != null) {
                    tvAddress.setText(location.city + "，" + location.district + location.street)
                    mLat = location.latitude
                    mLon = location.longitude
                    mCity = location.city
                }
            }

        })
        // Cached values are read before the live request is started, so search has a city and
        // coordinates until a fix overwrites them.
        mCity = DemoCache.getLocationBean().city
        mLon = DemoCache.getLocationBean().longitude
        mLat = DemoCache.getLocationBean().latitude
        requestLocation?.start()
        // The address view shows the cached city only when it is non-empty; otherwise the layout's
        // own text stays.
        if (DemoCache.locationBean != null) {
            if (!StringUtil.isEmpty(DemoCache.locationBean.city)) {
                tvAddress.text = DemoCache.locationBean.city
            }
        }

        setBannerView()
    }

    /**
     * The parameter shadows the mDates field, which this method does not change.
     */
    private fun initData(mDates: ArrayList<MonthDateInfoBean>?) {
        /**
         * 获取第一个开始选中的时间
         */
        mCurStartBean = CalendarUtil.getFirstStartBean(mDates)
        /**
         * 获取第二个结束选中的时间
         */
        mCurEndBean = CalendarUtil.getSecondEndBean(mDates)
        setTextDay(tvStartDay, tvStartDayDes, mCurStartBean!!)
        setTextDay(tvEndDay, tvEndDayDes, mCurEndBean!!)

    }

    /**
     * Builds e.g. month 3, day 15 as "3" + R.string.month + "15" + R.string.ri, with the week
     * label set apart; a null bean leaves both views untouched.
     */
    private fun setTextDay(tv: TextView, tvDes: TextView, bean: DateInfoBean?) {
        if (bean != null) {
            tv.text = bean.month.toString() + getString(R.string.month) + bean.day + getString(
                R.string.ri
            )
            tvDes.text = bean.week
        }
    }

    /**
     * Nights are the count of checked dates plus one, e.g. a list of 2 gives "3".
     */
    private fun setTotalDay(checkedList: List<DateInfoBean>) {
        tvTotalDay.text = getString(R.string.total_night_day, (checkedList.size + 1).toString())
    }

    /**
     * The banner holds one empty PicBean and an empty loadImage callback, so it shows the item
     * layout as it is; auto play then starts.
     */
    private fun setBannerView() {
        val picBeanList: MutableList<PicBean> = ArrayList()
        picBeanList.add(PicBean())
        xBanner.setBannerData(R.layout.item_hotel_sel_day_banner, picBeanList)
        xBanner.loadImage { banner: XBanner?, model: Any?, view: View?, position: Int -> }
        //设置页面切换效果
        xBanner.setPageTransformer(Transformer.Default)
        xBanner.startAutoPlay()
    }

    /**
     * Dispatches by comparing the clicked view with the stored view references.
     */
    override fun onClick(v: View) {
        if (v == rlayoutSelDay) {
            showSelDayWindow()
        } else if (v == tvSearch) {
            if (StringUtil.isEmpty(mCity)) {
                ToastUtil.showToast(mContext, getString(R.string.please_select_city))
                return
            }
            // The keyword is passed raw and may be empty; only the city is required.
            val keyword = etvKeyword.text.toString()
            HotelSearchResultActivity.start(
                mContext,
                mCity!!,
                mLat,
                mLon,
                mType,
                keyword,
                mCurStartBean,
                mCurEndBean
            )
        } else if (v == layoutHotel) {
            // The active tab gets the dark color and a visible underline, while the other tab
            // turns grey and its underline is GONE so it takes no space.
            mType = Type_HOTEL
            tvHotelTab.setTextColor(resources.getColor(R.color.black_151))
            tvHouseTab.setTextColor(resources.getColor(R.color.gray_ckj))
            viewHotelLine.visibility = View.VISIBLE
            viewHouseLine.visibility = View.GONE
        } else if (v == layoutHouse) {
            mType = HOMESTAY
            tvHouseTab.setTextColor(resources.getColor(R.color.black_151))
            tvHotelTab.setTextColor(resources.getColor(R.color.gray_ckj))
            viewHotelLine.visibility = View.GONE
            viewHouseLine.visibility = View.VISIBLE
        } else if (v == tvAddress) {
            // The picked city comes back through onActivityResult under REQUEST_CODE_PICK_CITY.
            val intent = Intent(mContext, CityPickerActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_PICK_CITY)
        } else if (v == tvLocation) {
            // Granted starts location at once; permanently denied shows a toast that points to app
            // settings, because a request would not bring up the system prompt; otherwise the
            // explaining dialog is shown first.
            if (XXPermissions.isGrantedPermission(mContext, "android.permission.ACCESS_FINE_LOCATION")) {
                requestLocation?.start()
            } else {
                if (XXPermissions.isPermissionPermanentDenied(
                        mContext,
                        "android.permission.ACCESS_FINE_LOCATION"
                    )
                ) {
                    ToastUtil.showToast(mContext, "请到应用设置中开启定位权限 方可使用定位功能")
                } else {
                    showAskPermissionDialog()
                }
            }
        } else if (v == imgOrder) {
            HotelOrderListActivity.start(mContext)
        } else if (v == tvKefu) {
            StartCustomerServiceManager.getIntance()
                .startLoadCustomerService(mContext)
        }
    }

    /**
     * The window is built once and reused, but its data and listener are set again on each open so
     * it gets the latest dates. It is anchored at the bottom of the info layout and lifted by the
     * navigation bar height.
     */
    private fun showSelDayWindow() {
        if (hotelSelDayWindow == null) {
            hotelSelDayWindow = HotelSelDayWindow(this)
        }
        hotelSelDayWindow!!.setData(mViewModel?.mDates!!.value)
        hotelSelDayWindow!!.setOnHotelSelectedDateListener(object : OnHotelSelectedDateHandler {
            override fun selectedDate(
                startBean: DateInfoBean,
                endBean: DateInfoBean,
                checkedList: List<DateInfoBean>
            ) {
                // Both dates are replaced together, and the night count is recomputed from the
                // checked list.
                mCurStartBean = startBean
                mCurEndBean = endBean
                setTextDay(tvStartDay, tvStartDayDes, mCurStartBean!!)
                setTextDay(tvEndDay, tvEndDayDes, mCurEndBean!!)
                setTotalDay(checkedList)
            }
        })
        hotelSelDayWindow!!.showLocation(
            findViewById<View>(R.id.tv_constraintlayout_hotel_info),
            Gravity.BOTTOM,
            0,
            GetNavigationBarHeight.getNavigationBarHeight(this)
        )

    }


    /**
     * Created lazily and reused across clicks; the listener is replaced each time it is shown.
     */
    private var askPermissionOpenDialog: AskPermissionOpenDialog? = null
    private fun showAskPermissionDialog() {
        if (askPermissionOpenDialog == null) {
            askPermissionOpenDialog = AskPermissionOpenDialog(this)
        }
        askPermissionOpenDialog!!.setOnPermissionOpenListener(object :
            AskPermissionOpenDialog.OnPermissionOpenHandler {
            // Granting starts a location request; onDenied does nothing, so the location fields
            // keep their old values.
            override fun onStartClick() {
                XXPermissions.with(mContext)
                    // 申请定位权限
                    .permission("android.permission.ACCESS_FINE_LOCATION")
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>?, all: Boolean) {
                            /**
                             * 定位
                             */
                            requestLocation?.start()
                        }

                        override fun onDenied(permissions: List<String>?, never: Boolean) {}
                    })
            }

        })
        // Showing a dialog on a finishing activity can fail with a window token error, so it is
        // skipped then.
        if (!isFinishing) {
            askPermissionOpenDialog!!.show()
        }
    }

    companion object {
        /**
         * Request code whose result carries a LocationInfoBean under the "LocationInfo" extra.
         */
        const val Code_Select_address_map = 135
        const val REQUEST_CODE_PICK_CITY = 0

        private val Type_HOTEL = "0"
        private val HOMESTAY = "1"
        /**
         * Public getters expose the private type values so other classes can compare against them.
         */
        fun getType_HOTEL(): String {
            return Type_HOTEL
        }

        fun getHOMESTAY(): String {
            return HOMESTAY
        }

        /**
         * Opens this screen with a plain intent; no extras are read on arrival.
         */
        fun start(context: Context) {
            val intent = Intent(context, HotelBookActivity::class.java)
            context.startActivity(intent)


        }
    }

    override fun contentViewId(): Int {
        return R.layout.activity_hotel_book
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The map branch checks only for data and not resultCode, and it sets the city, both
        // coordinates and the address text made of city, address and description.
        if (requestCode == Code_Select_address_map && data != null) {
            val bean = data.getSerializableExtra("LocationInfo") as LocationInfoBean
            if (bean != null) {
                tvAddress.text = bean.city + "，" + bean.address + bean.des
                mCity = bean.city
                mLat = bean.lat
                mLon = bean.lon
            }
        }else if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == RESULT_OK) {
            if (data != null) {
                mCity = data.getStringExtra("picked_city")

                tvAddress.text = mCity
            }
        }
    }
}
