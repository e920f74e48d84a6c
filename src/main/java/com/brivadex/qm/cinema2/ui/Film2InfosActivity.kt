/*
 * Shows the cinemas playing one film, one date at a time, using a row of date tabs above a cinema
 * list fragment. initView reads the film and city from the intent, adds Film2CinemaFragment,
 * passes both to it and asks the presenter for the available dates. The presenter calls back
 * loadFilm2PlanTimeData, which picks the first date, builds the tabs and starts the fragment's
 * load. Tapping a tab moves the highlight, updates mCurTime and reloads. The fragment must always
 * receive setCurTime before startLoadCinemaInFilm, so it loads the chosen date.
 */
package com.brivadex.qm.cinema2.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.cinema2.bean.Film2InfoBean
import com.brivadex.qm.cinema2.fragment.Film2CinemaFragment
import com.brivadex.qm.cinema2.model.entitystr.Film2PlanTimeStrBean
import com.brivadex.qm.cinema2.presenter.Film2InfosPresenter
import com.brivadex.qm.cinema2.view.LoadFilm2PlanTimeView
import com.brivadex.qm.util.DateTimeUtil

class Film2InfosActivity : BaseActivity(), LoadFilm2PlanTimeView {

    val mPresenter = Film2InfosPresenter(this)
    var mFilmInfoBean: Film2InfoBean? = null
    lateinit var layoutTime: LinearLayout
    lateinit var hScrollView: HorizontalScrollView
    /**
     * Tab currently highlighted. It stays null if the first date is empty, and clicks compare
     * against it to ignore re-selection.
     */
    var oldLayoutTime: LinearLayout? = null
    var mCityId = ""
    // 时间列表
    var timeList: ArrayList<String>? = null
    var filmCinemaFragment: Film2CinemaFragment? = null
    // 当前选中的时间
    var mCurTime = ""
    override fun contentViewId(): Int {
        return R.layout.activity_film2_infos
    }

    override fun initView() {
        if (intent.hasExtra("Film2InfoBean") == true) {
            mFilmInfoBean = intent.getSerializableExtra("Film2InfoBean") as Film2InfoBean
        }
        if (intent.hasExtra("CityId")){
            mCityId = intent.getStringExtra("CityId")!!
        }
        layoutTime = findViewById(R.id.layout_film_infos_seven_day)
        hScrollView = findViewById(R.id.hscrollview_film_infos)
        filmCinemaFragment = Film2CinemaFragment()
        supportFragmentManager.beginTransaction().add(R.id.framelayout_film2_info, filmCinemaFragment!!).commit()

        if (mFilmInfoBean != null) {
            setTitleName(mFilmInfoBean!!.name)

            filmCinemaFragment?.setFilmInfo(mFilmInfoBean)
        }
        filmCinemaFragment?.setCityId(mCityId)
        // Dates are requested only when both the film id and the city id are non-empty; otherwise
        // no tabs appear and nothing loads.
        if (!StringUtil.isEmpty(mFilmInfoBean?.filmId) && !StringUtil.isEmpty(mCityId)) {
            mPresenter.loadFilmCiname2Date(mFilmInfoBean!!.filmId!!, mCityId)
        }
    }

    /**
     * Builds one tab per date. Each tab's tag holds its index into timeList, which the click
     * handler uses to read its date.
     */
    fun buildServenDay() {
        val size = timeList?.size ?: 0
        for (i in 0 until size) {
            val layoutSeven = LayoutInflater.from(this).inflate(R.layout.item_part_film_infos_day, null) as LinearLayout
            val textViewSevenTime = layoutSeven.findViewById<View>(R.id.tv_film_infos_time) as TextView
            val lineView = layoutSeven.findViewById<View>(R.id.line_film_info)
            layoutSeven.tag = i
            // 格式文字（星期 、几月几日）


            val showTime = timeList!![i]
            if (!StringUtil.isEmpty(showTime)) {
                textViewSevenTime.text = (DateTimeUtil.getThisWeeksWidthToday(showTime) + DateTimeUtil.ChangeYMDToChina(showTime))
            } else {
                // An empty date gets no tab, but later tabs keep their original index as tag, so
                // clicks still read the right entry.
                continue
            }
            // The first tab starts highlighted to match mCurTime, which loadFilm2PlanTimeData set
            // to timeList[0].
            if (i == 0) {
                textViewSevenTime.setTextColor(resources.getColor(R.color.black_07090d))
                lineView.visibility = View.VISIBLE
                oldLayoutTime = layoutSeven
            } else {
                textViewSevenTime.setTextColor(resources.getColor(R.color.gray_7c))
                lineView.visibility = View.GONE
            }
            layoutSeven.setOnClickListener { v ->
                var tag: Int = v.tag as Int
                // Tapping the already highlighted tab returns early, so the same date is not
                // reloaded.
                if (v == oldLayoutTime && oldLayoutTime != null) {
                    return@setOnClickListener
                } else if(oldLayoutTime != null) { // 取消上一个选中项的高亮
                    val oldTextView = oldLayoutTime!!.findViewById<View>(R.id.tv_film_infos_time) as TextView
                    val oldLineView = oldLayoutTime!!.findViewById<View>(R.id.line_film_info)
                    oldTextView.setTextColor(resources.getColor(R.color.gray_7c))
                    oldLineView.visibility = View.GONE
                }
                // The listener closes over this tab's own text and line views, so no lookup is
                // needed for the new highlight.
                textViewSevenTime.setTextColor(resources.getColor(R.color.black_07090d))
                lineView.visibility = View.VISIBLE

                mCurTime = timeList!![tag]
                filmCinemaFragment?.setCurTime(mCurTime)
                startLoadCinema()
                oldLayoutTime =  v as LinearLayout
                setScrollToX(v, hScrollView)
            }

            layoutTime.addView(layoutSeven)
        }

    }

    private fun setScrollToX(layout: View, hScrollView: HorizontalScrollView) {
        var widthWindow = hScrollView.width
        var position = IntArray(2)
        layout.getLocationOnScreen(position)
        // Scrolls by the tab's centre minus half the scroll view's width. For example, a tab at x
        // 300 and 80 wide in a 360-wide view gives 300 + 40 - 180 = 160 px.
        hScrollView.smoothScrollBy(position[0] + layout.width / 2 - widthWindow / 2, 0)
    }

    private fun startLoadCinema() {
        filmCinemaFragment?.startLoadCinemaInFilm()
    }

    override fun loadFilm2PlanTimeData(strBean: Film2PlanTimeStrBean) {
        if (strBean.isSuccess(this)) {
            timeList = strBean.data?.dateList // 可选日期列表
            // A null or empty list leaves mCurTime unchanged (initially ""), yet the fragment is
            // still given it and told to load.
            if(!timeList.isNullOrEmpty()) mCurTime = timeList!![0]
            filmCinemaFragment?.setCurTime(mCurTime) // 设置当前选中的日期
            buildServenDay()
            startLoadCinema() // 加载当前日期的影院
        }
    }


    companion object {
        /**
         * The film goes into a bundle as Serializable and the city as a string extra, under the
         * keys initView reads.
         */
        fun start(context: Context, filmInfoBean: Film2InfoBean, cityId: String) {
            val intent = Intent(context, Film2InfosActivity::class.java)
            var bundle = Bundle()
            bundle.putSerializable("Film2InfoBean", filmInfoBean)
            intent.putExtra("CityId", cityId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
