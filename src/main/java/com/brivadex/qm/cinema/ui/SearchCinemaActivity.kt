/*
 * Hosts a two-page search screen: a film list and a cinema list in a ViewPager, with a TabLayout
 * kept in sync with the pager. initView first attaches the adapter and listeners, then fills the
 * adapter with the two fragments, and only then gives tabs 0 and 1 their custom text views. The
 * tab listener restyles a tab's text only once that custom view exists.
 */
package com.brivadex.qm.cinema.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.brivadex.qm.R
import com.brivadex.qm.adapter.FragStatePagerAdapter
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.cinema.fragment.CinemaListFragment
import com.brivadex.qm.cinema.fragment.FilmListFragment

class SearchCinemaActivity : BaseActivity(), ViewPager.OnPageChangeListener,
    View.OnClickListener {
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    lateinit var tvCancel: TextView
    /**
     * Built while the activity is being constructed, from the activity's own fragment manager.
     */
    var fragmentAdapter: FragStatePagerAdapter =
        FragStatePagerAdapter(this.supportFragmentManager)
    var fragmentList: ArrayList<Fragment> = ArrayList()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchCinemaActivity::class.java))
        }
    }

    override fun contentViewId(): Int {
        return R.layout.activity_search_cinema
    }

    override fun initView() {
        tabLayout = findViewById(R.id.tab_ciname_search_tablayout)
        viewPager = findViewById(R.id.viewpager_search_ciname)
        tvCancel = findViewById(R.id.tv_search_cinema_cancel)

        viewPager.setAdapter(fragmentAdapter)
        // A limit of 2 covers both pages, so neither fragment is destroyed when the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(2)
        viewPager.addOnPageChangeListener(this)
        // The tabs are generated from the adapter's pages, so their count follows what
        // addFragmentList puts in the adapter.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs have no custom view until addTabView runs, and those tabs are skipped here.
                if (tab != null && tab.customView != null) {
                    val v = tab.customView!!
                    val tv = v.findViewById<TextView>(R.id.tv_item_tab11)
                    tv.setTextColor(resources.getColor(R.color.black_07090d))
                    tv.typeface = Typeface.DEFAULT_BOLD
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null && tab.customView != null) {
                    val v = tab.customView!!
                    val tv = v.findViewById<TextView>(R.id.tv_item_tab11)
                    tv.setTextColor(resources.getColor(R.color.gray_7c))
                    tv.typeface = Typeface.DEFAULT
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // onClick finishes the activity only when the clicked view is this cancel label.
        tvCancel.setOnClickListener(this)
        addFragmentList()
        addTabView()
    }

    override fun onClick(v: View?) {
        if (v == tvCancel) {
            finish()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
    }

    fun addTabView() {
        // Both tabs use the same layout and cast its root view to TextView, so that layout's root
        // must be a TextView.
        val tv1 =
            LayoutInflater.from(this).inflate(R.layout.item_tab_tv, null) as TextView
        val tv2 =
            LayoutInflater.from(this).inflate(R.layout.item_tab_tv, null) as TextView
        // The starting styles match what the listener applies: tab 0 is selected (black and bold)
        // and tab 1 is unselected (gray).
        tv1.textSize = 16f
        tv1.text = getString(R.string.film)
        tv1.setTextColor(resources.getColor(R.color.black_07090d))
        tv1.typeface = Typeface.DEFAULT_BOLD
        tv2.textSize = 16f
        tv2.text = getString(R.string.cinema)
        tv2.setTextColor(resources.getColor(R.color.gray_7c))
        tv2.typeface = Typeface.DEFAULT
        // getTabAt returns null for a tab that does not exist, and the safe call then leaves that
        // tab without a custom view.
        tabLayout.getTabAt(0)?.customView = tv1
        tabLayout.getTabAt(1)?.customView = tv2
    }


    fun addFragmentList() {
        fragmentList.add(FilmListFragment())
        fragmentList.add(CinemaListFragment())
        // The list is filled in the same order as the tabs, so index 0 is the film page and index
        // 1 is the cinema page.
        fragmentAdapter.update(fragmentList)
    }
}
