/*
 * Shows a cinema listing screen with a horizontal row of day tabs, a cinema list, a filter panel
 * and a city label. initView binds every view and adapter before building the tabs, because the
 * tab listeners read the filter panel and the scroll view. The selected tab is tracked in
 * oldLayoutTime, which all tab listeners share. The filter panel's visibility is set by onClick
 * and also checked by tab clicks. The city starts from the cached location and is replaced by the
 * city picker's result.
 */
package com.brivadex.qm.cinema.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.DemoCache
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.cinema.adapter.CinemaListInfoAdapter
import com.brivadex.qm.cinema.adapter.FilmLocalCondiAdapter
import com.brivadex.qm.util.DateTiemUtil
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView
import com.zaaach.citypicker.CityPickerActivity

class FilmInfosActivity : BaseActivity(), View.OnClickListener {

    /**
     * Request code for the city picker launch; onActivityResult only reads a picked city when the
     * returning request carries this value.
     */
    private var REQUEST_CODE_PICK_CITY: Int = 0
    /**
     * Stays empty until a non-empty cached city or a picker result fills it, and is always copied
     * into tvCity when set.
     */
    var mCity: String = ""
    lateinit var imgSearch: ImageView
    lateinit var layoutTime: LinearLayout
    lateinit var hScrollView: HorizontalScrollView
    lateinit var layoutCondition: LinearLayout
    lateinit var tvCity: TextView

    lateinit var tvArea: TextView
    lateinit var tvSelCondition: TextView

    /**
     * The highlighted day tab; it is null only until buildServenDay runs, which sets it to the
     * first tab.
     */
    var oldLayoutTime: LinearLayout? = null
    var mAdapter: CinemaListInfoAdapter? = null
    /**
     * The same adapter type is used twice: this instance drives recyclerViewLocal and
     * localConAdapter drives recyclerViewAddr.
     */
    var localTypeAdapter: FilmLocalCondiAdapter? = null
    var localConAdapter: FilmLocalCondiAdapter? = null

    lateinit var recyclerView: RecyclerView
    lateinit var recyclerViewLocal: RecyclerView
    lateinit var recyclerViewAddr: RecyclerView

    override fun contentViewId(): Int {
        return R.layout.activity_film_infos
    }

    override fun initView() {
        setTitleName("~王者之绝地求生~")
        imgSearch = findViewById(R.id.img_title_menu)
        imgSearch.setImageResource(R.mipmap.nav_search_head)
        layoutTime = findViewById(R.id.layout_film_infos_seven_day)
        hScrollView = findViewById(R.id.hscrollview_film_infos)
        recyclerView = findViewById(R.id.recyclerview_film_infos_cinema)
        recyclerViewLocal = findViewById(R.id.recyclerview_film_info_local)
        recyclerViewAddr = findViewById(R.id.recyclerview_film_info_address)

        layoutCondition = findViewById(R.id.layout_film_info_condition)
        tvCity = findViewById(R.id.tv_film_infos_city)

        tvArea = findViewById(R.id.tv_film_infos_area)
        tvSelCondition = findViewById(R.id.tv_film_infos_condition)

        mAdapter = CinemaListInfoAdapter(mContext)
        localTypeAdapter = FilmLocalCondiAdapter(mContext)
        localConAdapter = FilmLocalCondiAdapter(mContext)

        // Runs after layoutCondition and hScrollView are bound, because the tab click listeners
        // read both of them.
        buildServenDay()

        recyclerView.adapter = mAdapter
        // Spacing in pixels from a dimension resource, added between items of the cinema list.
        val resp = resources.getDimensionPixelSize(R.dimen.recyclerview_decoration_8)
        val decoration = SpaceItemDecorationRecyclerView(resp)
        recyclerView.addItemDecoration(decoration)

        recyclerViewLocal.adapter = localTypeAdapter
        recyclerViewAddr.adapter = localConAdapter

        // The cache is only used when a location exists and its city is non-empty; otherwise mCity
        // stays empty and tvCity keeps its layout text.
        if (DemoCache.getLocationBean() != null) {
            if (!StringUtil.isEmpty(DemoCache.getLocationBean().city)) {
                mCity = DemoCache.getLocationBean().city
                tvCity.text = mCity
            }
        }

        layoutCondition.setOnClickListener(this)
        tvCity.setOnClickListener(this)
        tvArea.setOnClickListener(this)
        tvSelCondition.setOnClickListener(this)
    }

    // Builds the row of day tabs; the first one starts selected
    fun buildServenDay() {
        val day = DateTiemUtil.getSevendate()
        val week = DateTiemUtil.get7DayInWeek()
        // The date list sets how many tabs are built, and week is read at the same index, so it
        // needs at least as many entries.
        val size = day.size

        (0 until size).forEach { index ->
            val layout = LayoutInflater.from(this)
                    .inflate(R.layout.item_part_film_infos_day, null) as LinearLayout
            val tvTime = layout.findViewById<TextView>(R.id.tv_film_infos_time)
            val viewline = layout.findViewById<View>(R.id.line_film_info)
            // The tag holds the tab's position, which is later used to work out the scroll offset.
            layout.tag = index
            val text = week[index] + day[index]
            tvTime.text = text

            if (index == 0) {
                tvTime.setTextColor(resources.getColor(R.color.black_07090d))
                viewline.visibility = View.VISIBLE
                oldLayoutTime = layout
            } else {
                tvTime.setTextColor(resources.getColor(R.color.gray_7c))
                viewline.visibility = View.GONE
            }
            layout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {

                    // While the filter panel is open, a tap on any tab only closes the panel and
                    // leaves the selection unchanged.
                    if (layoutCondition.visibility == View.VISIBLE) {
                        layoutCondition.visibility = View.GONE
                        return
                    }

                    val intValue = view.tag as Int
                    // Tapping the tab that is already selected does nothing.
                    if (view === oldLayoutTime && oldLayoutTime != null) {
                        return
                    }
                    if (oldLayoutTime != null) {
                        val preTvTime = oldLayoutTime!!.findViewById<TextView>(R.id.tv_film_infos_time)
                        val preViewLine = oldLayoutTime!!.findViewById<View>(R.id.line_film_info)
                        preTvTime.setTextColor(resources.getColor(R.color.gray_7c))
                        preViewLine.visibility = View.GONE
                    }
                    // tvTime and viewline were captured when this tab was built, so they belong to
                    // the clicked view.
                    tvTime.setTextColor(resources.getColor(R.color.black_07090d))
                    viewline.visibility = View.VISIBLE
                    oldLayoutTime = view as LinearLayout
                    // Scrolls by position times this tab's width; for example, index 3 with
                    // 120px-wide tabs scrolls to x = 360, which assumes all tabs are the same
                    // width.
                    hScrollView.smoothScrollTo(intValue * layout.width, 0)
                }
            })
            layoutTime.addView(layout)
        }
    }

    override fun onClick(v: View) {
        if (v === layoutCondition) {
            // Tapping the open panel itself closes it.
            layoutCondition.visibility = View.GONE
        } else if (v === tvCity) {
            val intent = Intent(mContext, CityPickerActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_PICK_CITY)
        } else if (v === tvArea) {
            // The area label and the condition label both open the same panel.
            layoutCondition.visibility = View.VISIBLE
        } else if (v === tvSelCondition) {
            layoutCondition.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The chosen city is read from the "picked_city" extra and shown at once.
                mCity = data.getStringExtra("picked_city")
                tvCity.text = mCity
            }
        }
    }

    companion object {
        // 影院距离排序: 升序 / 降序
        const val Type_Asc = "asc"
        const val Type_Desc = "desc"

        /**
         * Starts the screen with no extras; its state comes only from the cache and from user
         * input.
         */
        fun start(context: Context) {
            val intent = Intent(context, FilmInfosActivity::class.java)
            context.startActivity(intent)
        }
    }
}
