/*
 * Shows a cinema screen with two CinemaFilmFragment pages in a ViewPager, a TabLayout tied to that
 * pager, a search entry, and a location label that opens a city picker. initView links the pager,
 * adapter and tabs, fills the adapter, and only then attaches custom tab labels. The tab listener
 * restyles those labels whenever the selection changes. A picked city returns through
 * onActivityResult into mCity and the label.
 */
package com.brivadex.qm.cinema.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.adapter.FragStatePagerAdapter
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.cinema.fragment.CinemaFilmFragment
import com.zaaach.citypicker.CityPickerActivity

class CinemaListActivity : BaseActivity(),View.OnClickListener,ViewPager.OnPageChangeListener {

    lateinit var tvLocation:TextView
    lateinit var tabLayout:TabLayout
    lateinit var viewpager:ViewPager
    /**
     * Sent with the picker request and compared in onActivityResult, so only that request's result
     * updates the city.
     */
    private var REQUEST_CODE_PICK_CITY = 0
    /**
     * Holds the last picked city. It may carry a suffix that the label never shows.
     */
    var mCity = ""
    var fragmentAdapter: FragStatePagerAdapter = FragStatePagerAdapter(supportFragmentManager)
    var fragmentList: ArrayList<Fragment> = ArrayList<Fragment>()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CinemaListActivity::class.java))
        }
    }

    override fun contentViewId(): Int {
        return R.layout.activity_cinema_list
    }

    override fun initView() {
        tvLocation = findViewById(R.id.tv_cinema_loaction)
        tabLayout = findViewById(R.id.tab_ciname_tablayout)
        viewpager = findViewById(R.id.viewpager_ciname)
        viewpager.adapter = fragmentAdapter
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        viewpager.offscreenPageLimit = 2
        viewpager.addOnPageChangeListener(this)
        tabLayout.setupWithViewPager(viewpager)
        tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Tabs that have no custom view yet are skipped, so the listener has no effect
                // until addTabView has run.
                if (tab != null&& tab.customView != null) {
                    val textView = tab.customView!!.findViewById<TextView>(R.id.tv_item_tab11) as TextView
                    textView.setTextColor(resources.getColor(R.color.gray_7c))
                    textView!!.typeface = Typeface.DEFAULT
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null&& tab.customView != null) {
                    val textView = tab.customView!!.findViewById<TextView>(R.id.tv_item_tab11) as TextView
                    textView.setTextColor(resources.getColor(R.color.black_07090d))
                    textView!!.typeface = Typeface.DEFAULT_BOLD
                }
            }

        })
        this!!.tvLocation.setOnClickListener(this)
        findViewById<View>(R.id.rlayout_booking_search).setOnClickListener(this)
        // Pages must be in the adapter before addTabView runs. getTabAt(i) returns null for a tab
        // that does not exist, and the ?. in addTabView would then skip it without any error.
        addFragmentList()
        addTabView()
    }

    override fun onClick(v: View?) {
        // Because v is checked with a safe call, a null view matches neither branch and the click
        // is ignored.
        if (v?.id==R.id.rlayout_booking_search){
            SearchCinemaActivity.start(mContext)
        }else if(v==tvLocation){
            //选择城市
            startActivityForResult(Intent(this,CityPickerActivity::class.java),this.REQUEST_CODE_PICK_CITY)
        }
    }

    /**
     * Sets the starting style directly, because the selection listener is not called for tab 0's
     * initial state. Tab 0 starts bold and dark, and tab 1 starts in the regular gray style that
     * onTabUnselected also applies.
     */
    fun addTabView() {
        for (i in 0 until 2) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_tab_tv, null)
            var tv_item_tab: TextView = view.findViewById(R.id.tv_item_tab11)
            tv_item_tab.textSize = 15f
            tv_item_tab.setTextColor(resources.getColor(R.color.gray_7c))
            if (i == 0) {
                tv_item_tab.text = "热映影片"
                tv_item_tab.setTextColor(resources.getColor(R.color.black_07090d))
                tv_item_tab.typeface = Typeface.DEFAULT_BOLD
            } else {
                tv_item_tab.text = getString(R.string.commint_soon)
                tv_item_tab.typeface = Typeface.DEFAULT
            }
            tabLayout.getTabAt(i)?.customView = view
        }
    }

    /**
     * Both pages are separate instances of the same fragment class, created without arguments.
     */
    fun addFragmentList() {
        for (i in 0 until 2) {
            fragmentList.add(CinemaFilmFragment())
        }
        fragmentAdapter.update(fragmentList)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Tab styling is driven by the TabLayout listener, so page selection needs no handling here.
     */
    override fun onPageSelected(position: Int) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this!!.REQUEST_CODE_PICK_CITY) {
            if (resultCode == Activity.RESULT_OK) {  //当返回的结果码为OK时，做相应的处理
                if (data != null) {
                    // The label is set before the suffix check, so it shows the raw name. For
                    // example, a pick of "X" shows "X", while mCity becomes "X" plus city_t.
                    this!!.mCity = data.getStringExtra(CityPickerActivity.KEY_PICKED_CITY)
                    this!!.tvLocation.text = mCity
                    // The suffix is skipped for an empty name and for a name that already contains
                    // city_t, so it is never doubled.
                    if (!StringUtil.isEmpty(mCity) && !this!!.mCity.contains(getString(R.string.city_t))) {
                        this!!.mCity = this!!.mCity + getString(R.string.city_t)
                    }
                }
            }
        }
    }

}
