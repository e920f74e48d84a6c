/*
 * Shows a paged hotel search result list and lets the user narrow it by keyword, city, stay dates,
 * sort order, star level and price range. initView reads the intent extras, binds the views,
 * creates HotelSearchViewModel and wires the listeners. Every refinement ends in loadData, which
 * builds a SearchHotelSubBean from the current fields and asks the view model for page one.
 * Results return through the LoadHotelInfoImpl callbacks, which write the view model's
 * mHotelListInfoBean LiveData, and its observer passes the records to SearchHotelResultAdapter.
 * Scrolling near the end calls loadMoreData for the next page, and isLoading stops scrolling from
 * starting another page while a request is pending.
 */
package com.brivadex.qm.hotel.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.hotel.adapter.HotelPriceTagAdapter
import com.brivadex.qm.hotel.adapter.SearchHotelResultAdapter
import com.brivadex.qm.hotel.adapter.SortSelAdapter
import com.brivadex.qm.hotel.bean.DateInfoBean
import com.brivadex.qm.hotel.bean.HotelInfoBean
import com.brivadex.qm.hotel.bean.HotelListInfoBean
import com.brivadex.qm.hotel.bean.HotelPriceSelBean
import com.brivadex.qm.hotel.impl.LoadHotelInfoImpl
import com.brivadex.qm.hotel.impl.OnHotelSelectedDateHandler
import com.brivadex.qm.hotel.model.entity.SearchHotelSubBean
import com.brivadex.qm.hotel.model.entitystr.HotelListInfoStrBean
import com.brivadex.qm.hotel.viewmodel.HotelSearchViewModel
import com.brivadex.qm.util.DateTimeUtil
import com.brivadex.qm.util.GetNavigationBarHeight
import com.brivadex.qm.util.Logs
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView
import com.brivadex.qm.util.ViewUtil
import com.brivadex.qm.widget.MySeekBar
import com.brivadex.qm.window.HotelSelDayWindow
import com.zaaach.citypicker.CityPickerActivity

class HotelSearchResultActivity : BaseActivity(), View.OnClickListener,
    TextView.OnEditorActionListener, LoadHotelInfoImpl {
    /**
     * One-based page number sent in the request; loadData resets it to 1 and loadMoreData raises
     * it by one.
     */
    var mCurrent: Int = 1
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var recyclerViewSort: RecyclerView
    lateinit var recyclerViewPrice: RecyclerView
    lateinit var tvSort: TextView
    lateinit var layoutStarList: LinearLayout
    lateinit var layoutStar: LinearLayout
    var mViewModel: HotelSearchViewModel? = null
    var mAdapter: SearchHotelResultAdapter? = null
    /**
     * Latest list result from the observer; its current and pages fields decide whether scrolling
     * may load another page.
     */
    var mHotelListInfoBean: HotelListInfoBean? = null
    /**
     * Check-in and check-out dates, taken from the intent or the date window; they are sent as
     * comeDate and leaveDate and shown as "month-day".
     */
    var mCurStartBean: DateInfoBean? = null
    var mCurEndBean: DateInfoBean? = null
    /**
     * City sent with every request; buildSubBean adds the city_t suffix when the name does not
     * already end with it.
     */
    var mCity: String = ""
    var mLat: Double = 0.0
    var mLon: Double = 0.0
    var mType: String = HotelBookActivity.getType_HOTEL()
    var mKeyWord: String? = null
    /**
     * Star level taken from the selected star view's tag when the OK button is pressed; null means
     * no level filter.
     */
    var mStar: String? = null
    /**
     * Upper price bound as a string; buildSubBean may overwrite it with "100000" when the right
     * indicator sits on the last point.
     */
    var mHighestPrice: String? = null
    lateinit var etvContent: EditText
    lateinit var tvMPrice: TextView
    lateinit var layoutStarPrice: LinearLayout
    var hotelSelDayWindow: HotelSelDayWindow? = null
    var sortAdapter: SortSelAdapter? = null
    lateinit var layoutSPrice: LinearLayout
    lateinit var layoutSort: LinearLayout
    lateinit var rlayoutTDay: RelativeLayout
    /**
     * Created in a field initializer, so it already exists when initView sets it on
     * recyclerViewPrice and fills it from the view model.
     */
    var priceAdapter = HotelPriceTagAdapter(this)
    lateinit var seekBar: MySeekBar
    lateinit var tvLocation: TextView
    /**
     * Lower price bound as a string, set from the seek bar's left indicator; null or empty means
     * no floorPrice is sent.
     */
    var mFloorPrice: String? = null
    lateinit var tvStarReset: TextView
    lateinit var tvStarOk: TextView
    lateinit var tvStarPriceRange: TextView
    lateinit var imgScrollTop: ImageView
    /**
     * Star option currently highlighted in layoutStarList; used to undo its highlight when another
     * one is chosen and read for mStar on OK.
     */
    var oldStarView: TextView? = null
    lateinit var tvComDate: TextView
    lateinit var tvLeaveDate: TextView
    /**
     * Price tag currently checked; cleared when another tag is picked or the seek bar is moved by
     * hand.
     */
    var oldBean: HotelPriceSelBean? = null
    /**
     * Sort index sent as sortBy; -1 means the default order, and then no sortBy is sent.
     */
    var mSort: Int = -1
    /**
     * True from the moment a page is requested until either load callback runs; the scroll
     * listener will not load more while it is set.
     */
    var isLoading = false

    override fun initView() {
        // Must run first, because mKeyWord, mCity and the dates it fills are read further down in
        // initView and refreshView.
        getIntentData()
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout_hotel_search_result)
        recyclerView = findViewById(R.id.recyclerview_hotel_search)
        recyclerViewSort = findViewById(R.id.recyclerview_hotel_search_sort)
        tvSort = findViewById(R.id.tv_hotel_search_sort)
        tvMPrice = findViewById(R.id.tv_hotel_search_menu_price)
        layoutStarPrice = findViewById(R.id.layout_hotel_search_menu_price)
        layoutSPrice = findViewById(R.id.layout_hotel_search_menu_star)
        layoutSort = findViewById(R.id.layout_hotel_search_menu_sort)
        etvContent = findViewById(R.id.etv_hotel_search_content)
        rlayoutTDay = findViewById(R.id.rlayout_hotel_list_title_day)
        tvLocation = findViewById(R.id.tv_hotel_list_location)
        seekBar = findViewById(R.id.myseekbar_hotel_search)
        layoutStar = findViewById(R.id.tv_hotel_star_item)
        layoutStarList = findViewById(R.id.layout_hotel_star_list)
        tvStarPriceRange = findViewById(R.id.tv_hotel_search_star_price_range)
        tvStarReset = findViewById(R.id.tv_hotel_star_reset)
        tvStarOk = findViewById(R.id.tv_hotel_star_ok)
        recyclerViewPrice = findViewById(R.id.recyclerview_hotel_star_price)
        tvComDate = findViewById(R.id.tv_hotel_list_title_day_in)
        tvLeaveDate = findViewById(R.id.tv_hotel_list_title_day_leave)
        imgScrollTop = findViewById(R.id.img_hotel_search_result_topping)
        mViewModel = ViewModelProvider(
            this,
            HotelSearchViewModel.HotelSearchViewModelFactory(this)
        ).get(
            HotelSearchViewModel::class.java
        )
        // Called once at setup, before the date window can read mDates in showSelDayWindow.
        mViewModel!!.loadDate()
        // Keys 1 to 4 give the adapter a label for each hotel grade.
        val map = HashMap<Int, String>()
        map[1] = getString(R.string.economic_type)
        map[2] = getString(R.string.comfort_type)
        map[3] = getString(R.string.high_grade)
        map[4] = getString(R.string.luxury)
        mAdapter = SearchHotelResultAdapter(this@HotelSearchResultActivity, map)
        recyclerView.adapter = mAdapter

        val perSize = resources.getDimensionPixelSize(R.dimen.recyclerview_decoration_per_1)
        recyclerView.addItemDecoration(
            SpaceItemDecorationRecyclerView(
                perSize
            )
        )

        sortAdapter = SortSelAdapter(this@HotelSearchResultActivity)
        recyclerViewSort.adapter = sortAdapter
        val perSize2 = resources.getDimensionPixelSize(R.dimen.recyclerview_decoration_per_1)
        recyclerViewSort.addItemDecoration(
            SpaceItemDecorationRecyclerView(
                perSize2
            )
        )
        recyclerViewPrice.adapter = priceAdapter
        recyclerViewPrice.layoutManager = GridLayoutManager(this@HotelSearchResultActivity, 4)
        priceAdapter.update(mViewModel?.getPriceTagList())
        tvSort.setOnClickListener(this@HotelSearchResultActivity)
        tvMPrice.setOnClickListener(this@HotelSearchResultActivity)
        layoutSPrice.setOnClickListener(this@HotelSearchResultActivity)
        layoutSort.setOnClickListener(this@HotelSearchResultActivity)
        rlayoutTDay.setOnClickListener(this@HotelSearchResultActivity)
        tvLocation.setOnClickListener(this@HotelSearchResultActivity)
        tvStarReset.setOnClickListener(this@HotelSearchResultActivity)
        tvStarOk.setOnClickListener(this@HotelSearchResultActivity)
        imgScrollTop.setOnClickListener(this@HotelSearchResultActivity)
        etvContent.setOnEditorActionListener(this@HotelSearchResultActivity)
        if (!StringUtil.isEmpty(mKeyWord)) {
            etvContent.setText(mKeyWord)
        }
        setListener()
        // Each new list value, from a fresh search or from an appended page, replaces the
        // adapter's data.
        mViewModel!!.mHotelListInfoBean.observe(this@HotelSearchResultActivity, object :
            Observer<HotelListInfoBean?> {
            override fun onChanged(it: HotelListInfoBean?) {
                mHotelListInfoBean = it
                mAdapter?.update(it?.records)
            }
        })
        // refreshView installs the paging and selection listeners, then loadData fetches page one
        // with the initial conditions.
        refreshView()
        loadData()
    }

    fun refreshView() {
        // Homestay searches hide the star section; every other type shows it.
        if (HOMESTAY == mType) {
            layoutStar.visibility = View.GONE
        } else {
            layoutStar.visibility = View.VISIBLE
        }

        if (null != mCurStartBean && null != mCurEndBean) {
            tvComDate.text = "${mCurStartBean!!.month}-${mCurStartBean!!.day}"
            tvLeaveDate.text = "${mCurEndBean!!.month}-${mCurEndBean!!.day}"
        }

        tvLocation.text = mCity
        // Pull-to-refresh restarts from page one; loadData also clears the flag that
        // loadHotelInfoData resets later.
        swipeRefreshLayout.setOnRefreshListener {
            mCurrent = 1
            loadData()
        }

        // 获取LayoutManager
        val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Paging listener: asks for the next page once the last visible row is within the last
        // three items and the server reports more pages.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastItem = layoutManager.findLastVisibleItemPosition()
                var totalItemCount = layoutManager.itemCount
                if (totalItemCount > 0) {
                    // With 25 items loaded the threshold becomes 22, so seeing row 22 or later
                    // triggers loadMoreData when current is less than pages and nothing is already
                    // loading.
                    totalItemCount -= 3
                    if (lastItem >= totalItemCount && !isLoading && mHotelListInfoBean != null && mHotelListInfoBean!!.current < mHotelListInfoBean!!.pages) loadMoreData()
                }

            }
        })

        mAdapter?.setOnItemClickListener(object : SearchHotelResultAdapter.OnItemClickHandler {
            override fun onItemClick(bean: HotelInfoBean) {
                HotelHoseDetailActivity.start(mContext, bean, mCurStartBean, mCurEndBean)
            }
        })

        val list = ArrayList<String>()
        list.addAll(resources.getStringArray(R.array.hotel_sort_condition))
        sortAdapter?.update(list)
        sortAdapter?.setOnSortSelectListener(object : SortSelAdapter.OnSortSelectHandler {
            override fun onItemClick(position: Int) {
                // Position 0 gives -1, so no sortBy is sent; position 3 sends sortBy "2".
                mSort = position - 1
                sortAdapter?.setSelectStr(list[position])
                tvSort.text = list[position]
                // The header text turns red for any choice other than the default sort string, and
                // gray again for the default.
                if (getString(R.string.default_sort) != list[position]) {
                    tvSort.setTextColor(resources.getColor(R.color.red_f04f41))
                } else {
                    tvSort.setTextColor(resources.getColor(R.color.gray_ckj))
                }
                layoutSort.visibility = View.GONE
                ViewUtil.setTextViewRightDrawable(
                    mContext,
                    tvSort,
                    R.mipmap.arrow_down_gray_rank
                )
                loadData()
            }

        })
        // Picking a price tag moves the seek bar to points given by the tag's prices divided by
        // 50; a floor of 300 gives point 6.
        priceAdapter.setOnPriceItemClickListener(object : HotelPriceTagAdapter.OnPriceItemClickHandler {
            override fun onSelected(bean: HotelPriceSelBean) {
                oldBean?.checked = false
                bean.checked = true
                var leftValue = bean.floorPrice / 50
                var rightValue = bean.highestPrice / 50
                // When both ends reach the last one or two points they are clamped to the final
                // segment, so the left point stays one below the right one.
                if (rightValue >= seekBar.pointsSize - 1 && leftValue >= seekBar.pointsSize - 2) {
                    rightValue = seekBar.pointsSize - 1
                    leftValue = rightValue - 1
                }
                seekBar.setPos(leftValue, rightValue)
                priceAdapter.notifyDataSetChanged()
                oldBean = bean
            }

        })

        // Each TextView child of the star list becomes a selectable option; only one is
        // highlighted at a time, and mStar is not set until OK is pressed.
        val childCount = layoutStarList.childCount
        for (i in 0 until childCount) {
            val t = layoutStarList.getChildAt(i)
            if (t is TextView) {
                t.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Tapping the option that is already selected leaves it selected.
                        if (oldStarView == t) return
                        oldStarView?.setBackgroundResource(R.drawable.bg_radius_gray_f2f1f0_2)
                        oldStarView?.setTextColor(resources.getColor(R.color.black_151))
                        t.setBackgroundResource(R.drawable.bg_radius_red_ffeeeb_2)
                        t.setTextColor(resources.getColor(R.color.red_f04f41))
                        oldStarView = t
                    }

                })

            }
        }
        etvContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Copies each extra only when present, so missing extras keep the field defaults; the city and
     * type extras are forced non-null when present.
     */
    private fun getIntentData(){
        if(intent.hasExtra("City")){
            mCity = intent.getStringExtra("City")!!
        }
        if(intent.hasExtra("Lat")){
            mLat = intent.getDoubleExtra("Lat",0.0)
        }
        if(intent.hasExtra("Lon")){
            mLon = intent.getDoubleExtra("Lon",0.0)
        }
        if(intent.hasExtra("Type")){
            mType = intent.getStringExtra("Type")!!
        }
        if(intent.hasExtra("keyWord")){
            mKeyWord = intent.getStringExtra("keyWord")
        }
        // The dates arrive as Serializable DateInfoBean objects; start only adds them when both
        // exist.
        if(intent.hasExtra("ComDate"))
            mCurStartBean = intent.getSerializableExtra("ComDate") as DateInfoBean?
        if(intent.hasExtra("LeaveDate"))
            mCurEndBean = intent.getSerializableExtra("LeaveDate") as DateInfoBean?
    }

    fun setListener() {
        // When a drag ends, any checked price tag is cleared and the range label is rebuilt from
        // the indicator marks.
        seekBar.setListener(object : MySeekBar.OnSeekFinishListener {
            override fun seekPos(
                leftBtn: MySeekBar.CircleIndicator,
                rightBtn: MySeekBar.CircleIndicator
            ) {
                oldBean?.let {
                    oldBean!!.checked = false
                    priceAdapter.notifyDataSetChanged()
                }
                // Marks are divided by 50 to get point indexes; a mark of 1000 gives index 20.
                val leftValue = leftBtn.point.mark / 50
                val rightValue = rightBtn.point.mark / 50
                Logs.i("=====(rightValue + 1)=${rightValue + 1}   seekBar.pointsSize=${seekBar.pointsSize}   (rightValue -1)=${rightValue - 1}    leftValue=${leftValue}")
                // When the right point is the last one and the left point sits just below it, the
                // label shows only the open-ended top range; a right point on the last index alone
                // gives "left mark and above".
                if ((rightValue + 1) == seekBar.pointsSize && (rightValue - 1) == leftValue) {
                    tvStarPriceRange.text = "${getString(R.string.money_tag)}1000以上"
                } else if ((rightValue + 1) == seekBar.pointsSize) {
                    tvStarPriceRange.text = "${getString(R.string.money_tag)}${leftBtn.point.mark}~1000以上"
                } else {
                    tvStarPriceRange.text = "${getString(R.string.money_tag)}${leftBtn.point.mark}~${rightBtn.point.mark}"
                }
            }

        })

        // 获取LayoutManager
        val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Second scroll listener, separate from the paging one: it shows the back-to-top button
        // once the first visible row is past position 0.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItem > 0) {
                    imgScrollTop.visibility = View.VISIBLE
                } else {
                    imgScrollTop.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Builds the request for the given page from the current fields, 25 hotels per page.
     */
    private fun buildSubBean(current : Int): SearchHotelSubBean {
        val searchRoomSub = SearchHotelSubBean()
        val page = SearchHotelSubBean.PageBean()
        val condition = SearchHotelSubBean.ConditionBean()
        page.current = current
        page.size = 25
        searchRoomSub.page = page
        if (mCity.endsWith(getString(R.string.city_t))) {
            condition.city = mCity
        } else {
            condition.city = mCity + getString(R.string.city_t)
        }
        condition.userLat = mLat.toString()
        condition.userLon = mLon.toString()
        condition.type = mType
        mCurStartBean?.let {
            // The bean's month is lowered by one before it goes to getDate, while the day and year
            // are passed unchanged.
            condition.comeDate = DateTimeUtil.getDate(it.year, it.month - 1, it.day)
        }
        mCurEndBean?.let {
            condition.leaveDate = DateTimeUtil.getDate(it.year, it.month - 1, it.day)
        }
        if (!StringUtil.isEmpty(mKeyWord)) {
            condition.searchKeyword = mKeyWord
        }
        if (!StringUtil.isEmpty(mStar)) {
            condition.level = mStar
        }
        if (mSort >= 0) {
            condition.sortBy = mSort.toString()
        }
        // Has a side effect: if the right indicator is on the last point, mHighestPrice becomes
        // "100000" for this request and stays that way for later ones.
        val rightValue = seekBar.rightIndicator!!.point.mark / 50
        if ((rightValue + 1) == seekBar.pointsSize) {
            mHighestPrice = "100000"
        }
        if (!StringUtil.isEmpty(mFloorPrice)) {
            condition.floorPrice = mFloorPrice
        }
        if (!StringUtil.isEmpty(mHighestPrice)) {
            condition.highestPrice = mHighestPrice
        }
        // Non-empty text in the search box replaces the keyword from the intent, so the box always
        // wins.
        val content = etvContent.text.toString()
        if (!StringUtil.isEmpty(content)) {
            condition.searchKeyword = content
        }
        searchRoomSub.condition = condition
        return searchRoomSub
    }

    /**
     * Starts a new search from page one and scrolls the list back to the top; it does not check
     * isLoading.
     */
    fun loadData() {
        isLoading = true
        mCurrent = 1
        mViewModel?.loadHotelInfo(buildSubBean(mCurrent))
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * The page number goes up before the request is built, so buildSubBean asks for the next page.
     */
    fun loadMoreData() {
        isLoading = true
        mCurrent++
        mViewModel?.loadMoreHotelInfo(buildSubBean(mCurrent))
    }

    /**
     * Handles the filter header, the panels, the date and city pickers, and the back-to-top
     * button; opening one dropdown closes the other and updates both arrows.
     */
    override fun onClick(v: View?) {
        if (v == tvSort) {
            if (layoutSort.visibility == View.GONE) {
                layoutSort.visibility = View.VISIBLE
            }
            layoutStarPrice.visibility = View.GONE
            ViewUtil.setTextViewRightDrawable(this, tvSort, R.mipmap.nav_arrow_red_top)
            ViewUtil.setTextViewRightDrawable(this, tvMPrice, R.mipmap.arrow_down_gray_rank)
        } else if (v == tvMPrice) {
            if (layoutStarPrice.visibility == View.GONE) {
                layoutStarPrice.visibility = View.VISIBLE
            }
            layoutSort.visibility = View.GONE
            ViewUtil.setTextViewRightDrawable(this, tvMPrice, R.mipmap.nav_arrow_red_top)
            ViewUtil.setTextViewRightDrawable(this, tvSort, R.mipmap.arrow_down_gray_rank)
            // Saves the seek bar positions when the price panel opens, so closing the panel
            // without OK can restore them through cancelStarCondition.
            mFloorPrice = seekBar.leftIndicator!!.point.mark.toString()
            mHighestPrice = seekBar.rightIndicator!!.point.mark.toString()

        } else if (v == layoutSPrice) {
            // Clicking the panel background discards changes made since it opened and restores the
            // saved price and star state.
            cancelStarCondition()
            layoutStarPrice.visibility = View.GONE
            ViewUtil.setTextViewRightDrawable(this, tvMPrice, R.mipmap.arrow_down_gray_rank)
        } else if (v == layoutSort) {
            layoutSort.visibility = View.GONE
            ViewUtil.setTextViewRightDrawable(this, tvSort, R.mipmap.arrow_down_gray_rank)
        } else if (v == rlayoutTDay) {
            showSelDayWindow()
        } else if (v == tvLocation) {
            // Request code 1 is matched in onActivityResult to read the picked city.
            startActivityForResult(Intent(this, CityPickerActivity::class.java), 1)
        } else if (v == tvStarReset) {
            resetCondition()
        } else if (v == tvStarOk) {
            // Fixes the price bounds and star level from the panel and runs a new search.
            val leftValue = seekBar.leftIndicator!!.point.mark / 50
            val rightValue = seekBar.rightIndicator!!.point.mark / 50
            Logs.i("=====(rightValue + 1)=${rightValue + 1}   seekBar.pointsSize=${seekBar.pointsSize}   (rightValue -1)=${rightValue - 1}    leftValue=${leftValue}")
            // When the final segment is selected, the floor becomes the right mark and the ceiling
            // is "100000", matching the open-ended label from seekPos.
            if ((rightValue + 1) == seekBar.pointsSize && (rightValue - 1) == leftValue) {
                mFloorPrice = seekBar.rightIndicator!!.point.mark.toString()
                mHighestPrice = "100000"
            } else {
                mFloorPrice = seekBar.leftIndicator!!.point.mark.toString()
                mHighestPrice = seekBar.rightIndicator!!.point.mark.toString()
            }
            oldStarView?.let {
                mStar = it.tag.toString()
            }
            layoutStarPrice.visibility = View.GONE
            ViewUtil.setTextViewRightDrawable(mContext, tvMPrice, R.mipmap.arrow_down_gray_rank)
            loadData()

        } else if (v == imgScrollTop) {
            val count = mAdapter?.itemCount
            // The adapter is created in initView, so the forced non-null count is available after
            // setup; scrolling happens only when there are rows.
            if (count!! > 0) {
                recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Moves the seek bar and label back to the saved bounds, using the same divide-by-50 mapping,
     * and highlights again the star option whose tag equals mStar.
     */
    fun cancelStarCondition() {
        // Both bounds must be present and parse as integers; otherwise the seek bar is left where
        // it is.
        if (!StringUtil.isEmpty(mFloorPrice) && !StringUtil.isEmpty(mHighestPrice)) {
            val leftValue = mFloorPrice!!.toInt() / 50
            val rightValue = mHighestPrice!!.toInt() / 50
            seekBar.setPos(leftValue, rightValue)
            tvStarPriceRange.text = "${getString(R.string.money_tag)}${mFloorPrice}~${mHighestPrice}"
        }
        if (!StringUtil.isEmpty(mStar)) {
            val childCount = layoutStarList.childCount
            for (i in 0 until childCount) {
                val t = layoutStarList.getChildAt(i)
                if (t is TextView) {
                    if (mStar == t.tag.toString()) {
                        t.setBackgroundResource(R.drawable.bg_radius_red_ffeeeb_2)
                        t.setTextColor(resources.getColor(R.color.red_f04f41))
                        oldStarView = t
                    } else {
                        t.setBackgroundResource(R.drawable.bg_radius_gray_f2f1f0_2)
                        t.setTextColor(resources.getColor(R.color.black_151))
                    }
                }
            }
        }
    }

    /**
     * Clears the star choice and price bounds, moves the seek bar to its full range and unchecks
     * every price tag; no search runs until OK is pressed.
     */
    fun resetCondition() {
        if (null != oldStarView) {
            oldStarView!!.setBackgroundResource(R.drawable.bg_radius_gray_f2f1f0_2)
            oldStarView!!.setTextColor(resources.getColor(R.color.black_151))
            oldStarView = null
            mStar = null
        }
        tvStarPriceRange.text = "${getString(R.string.money_tag)}0~1000"
        seekBar.setPos(0, seekBar.pointsSize - 1)
        mFloorPrice = null
        mHighestPrice = null
        priceAdapter.resetData()
    }

    /**
     * The window is created once and reused; its data and listener are set again before every show
     * so it starts from the current dates.
     */
    private fun showSelDayWindow() {
        if (null == hotelSelDayWindow) {
            hotelSelDayWindow = HotelSelDayWindow(this)
        }
        // Requires the view model's mDates LiveData to exist; its current value is handed to the
        // window together with the selected dates.
        hotelSelDayWindow!!.setData(mViewModel?.mDates!!.value, mCurStartBean, mCurEndBean)
        hotelSelDayWindow!!.setOnHotelSelectedDateListener(object : OnHotelSelectedDateHandler {
            override fun selectedDate(
                bean1: DateInfoBean,
                bean2: DateInfoBean,
                mCheckedList: List<DateInfoBean>
            ) {
                mCurStartBean = bean1
                mCurEndBean = bean2
                tvComDate.text = "${mCurStartBean!!.month}-${mCurStartBean!!.day}"
                tvLeaveDate.text = "${mCurEndBean!!.month}-${mCurEndBean!!.day}"
                // A new date range updates the title and starts a fresh search from page one.
                loadData()
            }

        })
        // Anchored at the bottom of the main layout and raised by the navigation bar height so it
        // is not covered by it.
        hotelSelDayWindow!!.showLocation(
            findViewById(R.id.layout_hotel_search_main),
            Gravity.BOTTOM,
            0,
            GetNavigationBarHeight.getNavigationBarHeight(this)
        )
    }

    /**
     * Returns true only for the keyboard search action, which consumes it and runs a search with
     * the box text; other actions fall through.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var flag = false
        //搜索事件
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            loadData()
            flag = true
        }

        return flag
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on the city picker result with RESULT_OK and data; the picked_city extra is
        // forced non-null.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            //获取选择的城市
            mCity = data.getStringExtra("picked_city")!!
            tvLocation.text = mCity
            loadData()
        }
    }

    /**
     * First-page callback: stops the refresh spinner, clears isLoading, and on success replaces
     * the whole list value, which the observer sends to the adapter.
     */
    override fun loadHotelInfoData(strBean: HotelListInfoStrBean) {
        swipeRefreshLayout.isRefreshing = false
        isLoading = false
        if (strBean.isSuccess(this)) {
            mViewModel?.mHotelListInfoBean?.value = strBean.data
        }
    }

    /**
     * Next-page callback: on success appends the new records to the existing list in place.
     */
    override fun loadMoreHotelInfoData(strBean: HotelListInfoStrBean) {
        swipeRefreshLayout.isRefreshing = false
        isLoading = false
        if (strBean.isSuccess(this)) {
            // Appends only when the page is the one last requested, a list already exists with
            // non-null records and the new page has records; an empty page changes nothing.
            if (strBean.data?.current == mCurrent && mViewModel?.mHotelListInfoBean?.value != null && mViewModel?.mHotelListInfoBean?.value!!.records != null && !strBean.data?.records.isNullOrEmpty()) {
                mViewModel?.mHotelListInfoBean?.value?.records!!.addAll(strBean.data?.records!!)
                mViewModel?.mHotelListInfoBean?.value?.current = strBean.data!!.current
                // Sets the LiveData to the same object so observers run again and the adapter
                // shows the appended rows.
                mViewModel?.mHotelListInfoBean?.value = mViewModel?.mHotelListInfoBean?.value
            }
        } else if (mCurrent > 1) {
            mCurrent--
        }
    }

    companion object {
        /**
         * Keyword and dates are optional: the keyword is added only when non-empty, and the dates
         * only when both are given.
         */
        fun start(context: Context, city: String, lat: Double, lon: Double,type: String,keyword: String,startBean: DateInfoBean?,endBean: DateInfoBean?) {
            val intent = Intent(context, HotelSearchResultActivity::class.java)
            intent.putExtra("City",city)
            intent.putExtra("Lat",lat)
            intent.putExtra("Lon",lon)
            intent.putExtra("Type",type)
            if(!StringUtil.isEmpty(keyword)){
                intent.putExtra("keyWord",keyword)
            }
            if(startBean != null && endBean != null) {
                val bundle = Bundle()
                bundle.putSerializable("ComDate", startBean)
                bundle.putSerializable("LeaveDate", endBean)
                intent.putExtras(bundle);
            }
            context.startActivity(intent)
        }

        /**
         * Type values sent as the request's type; HOMESTAY also hides the star filter in
         * refreshView.
         */
        val Type_HOTEL: String = "0"
        val HOMESTAY: String ="1"
    }

    override fun contentViewId(): Int {
        return R.layout.activity_hotel_search_result
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model holds this screen as its views, so a recreated screen builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
    }
}
