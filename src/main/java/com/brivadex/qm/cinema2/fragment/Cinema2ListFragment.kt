/*
 * Shows the cinemas of one city and the bookable showtimes of the chosen film at the selected
 * cinema. Callers first set the city, date and film, and then start a load. The presenter answers
 * through the three view callbacks. A cinema list selects its first cinema and requests that
 * cinema's schedule. The schedule is filtered into the cinema's scheduleList and merged with the
 * hot-film list. Both the schedule and the hot-film callbacks run that merge, so it happens
 * whichever response arrives last.
 */
package com.brivadex.qm.cinema2.fragment

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.DemoCache
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseFragment
import com.brivadex.qm.cinema2.adapter.Cinema2ListInfoAdapter
import com.brivadex.qm.cinema2.bean.Cinema2InfoBean
import com.brivadex.qm.cinema2.bean.Cinema2InfosBean
import com.brivadex.qm.cinema2.bean.Film2CinemaInfoBean
import com.brivadex.qm.cinema2.bean.Film2InfoBean
import com.brivadex.qm.cinema2.bean.Film2InfosBean
import com.brivadex.qm.cinema2.bean.Film2ScheInfoBean
import com.brivadex.qm.cinema2.impl.OnCiname2ListListener
import com.brivadex.qm.cinema2.impl.OnCinema2ListIntroClickHandler
import com.brivadex.qm.cinema2.model.entitystr.Cinema2InfosStrBean
import com.brivadex.qm.cinema2.model.entitystr.Film2CinemaInfoStrBean
import com.brivadex.qm.cinema2.model.entitystr.Film2InfosStrBean
import com.brivadex.qm.cinema2.presenter.Cinema2ListPresenter
import com.brivadex.qm.cinema2.ui.Choose2SeatActivity
import com.brivadex.qm.cinema2.ui.Ciname2DetailInfoActivity
import com.brivadex.qm.cinema2.util.CinameFilmScheduleUtil
import com.brivadex.qm.cinema2.view.Film2ScheInfoView
import com.brivadex.qm.cinema2.view.LoadCiname2DataView
import com.brivadex.qm.cinema2.view.LoadFilm2DataView
import com.brivadex.qm.preference.PreferenceConfig
import com.brivadex.qm.util.CompareTimeUtil
import com.brivadex.qm.util.Logs
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView

import java.text.ParseException

open class Cinema2ListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
        LoadCiname2DataView, Film2ScheInfoView, LoadFilm2DataView {
    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    var cinameList: ArrayList<Cinema2InfoBean>? = null
    var filmList: ArrayList<Film2InfoBean>? = null
    var mAdapter: Cinema2ListInfoAdapter? = null
    /**
     * The fragment is passed as all three views, so presenter results come back to
     * loadCiname2Data, loadHotFilm2Data and loadFilmScheduleInfo.
     */
    var mPresenter = Cinema2ListPresenter(this, this, this)
    /**
     * This is read only in setUp when the adapter is built, so it must be set before then.
     */
    var mCinemaTypeIntro: String = CINEMA_TYPE_INTRO_FILM
    /**
     * An empty value means no city, and every loader then skips its request.
     */
    var mCityId: String = ""
    var mFilmId: String? = null
    var mCurTime: String? = null
    var mFilmInfoBean: Film2InfoBean? = null
    var mCinema2InfoBean: Cinema2InfoBean? = null
    var mFilmScheduleInfoBean: Film2CinemaInfoBean? = null
    var mCurrent = 1
    /**
     * A null view returns before the lateinit views are assigned, and any later callback that
     * reads swipeRefreshLayout would then throw.
     */
    override fun setUp(view: View?) {
        if (view == null) {
            return
        }
        recyclerView = view.findViewById<View>(R.id.recyclerview_cinema_list) as RecyclerView
        swipeRefreshLayout = view.findViewById<View>(R.id.swiperefreshlayout_cinema_list) as SwipeRefreshLayout
        // The adapter receives the city and mode values at this moment, so a later setCityId call
        // does not reach it.
        mAdapter = Cinema2ListInfoAdapter(getContext()!!, mCityId, mCinemaTypeIntro)
        recyclerView.adapter = mAdapter
        val itemDecoration =
                resources.getDimensionPixelSize(R.dimen.recyclerview_decoration_8)
        recyclerView.addItemDecoration(SpaceItemDecorationRecyclerView(itemDecoration))
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this)
        }
        mAdapter!!.setOnCinameListListener(object : OnCiname2ListListener {
            override fun onItemClick(bean: Cinema2InfoBean) {
                // The detail screen opens with the fragment's current film and date filters.
                Ciname2DetailInfoActivity.start(getContext()!!, bean, mCityId, mFilmId, mCurTime)
            }

            // The tapped cinema becomes the selection, and its schedule is filtered into it in
            // loadFilmScheduleInfo.
            override fun onItemFilmIntroClick(bean: Cinema2InfoBean) {
                mCinema2InfoBean = bean
                startLoadFilmSchedule()
            }
        })
        mAdapter!!.setOnCinemaListIntroClickListener(object :
                OnCinema2ListIntroClickHandler {
            override fun onCinameFilmClick(cinameBean: Cinema2InfoBean, filmInfoBean: Film2InfoBean) {
                // This passes the tapped film's id rather than mFilmId.
                Ciname2DetailInfoActivity.start(
                        getContext()!!,
                        cinameBean,
                        mCityId,
                        filmInfoBean.filmId,
                        mCurTime
                )
            }

            override fun onCinameFilmTimeClick(ticketList: ArrayList<Film2ScheInfoBean>, position: Int, cinemaInfoBean: Cinema2InfoBean) {
                // Seat selection needs both a film and a date, and without them the tap is
                // ignored.
                if (mFilmInfoBean == null || StringUtil.isEmpty(mCurTime)) {
                    return
                }
                Choose2SeatActivity.start(getContext()!!, ticketList, position, cinemaInfoBean, mFilmInfoBean!!, mCurTime!!)
            }
        })
    }

    /**
     * This loads every cinema in the city, and the result arrives in loadCiname2Data.
     */
    fun startLoadCiname() {
        if (!StringUtil.isEmpty(mCityId)) {
            mPresenter.loadCinameDataByCityId(mCityId)
        }
    }

    /**
     * The location is read before the checks, but nothing is requested unless the film, city and
     * date are all set.
     */
    fun startLoadCinemaInFilm() {
        val latitude = DemoCache.getLocationBean().latitude
        val longtitude = DemoCache.getLocationBean().longitude
        if (StringUtil.isEmpty(mFilmId) || StringUtil.isEmpty(mCityId) || StringUtil.isEmpty(mCurTime)) {
            return
        }
        // Every load restarts from the first page.
        mCurrent = 1
        mPresenter.loadCinameDataInFilm(mCurrent, mFilmId!!, mCityId, mCurTime!!, latitude, longtitude)
    }

    fun startLoadFilmInfo() {
        if (!StringUtil.isEmpty(mCityId)) {
            mPresenter.loadHotFilmData(mCityId)
        }
    }

    /**
     * Empty input is ignored, so setCityId("") keeps the previous city.
     */
    fun setCityId(cityId: String?) {
        if (!StringUtil.isEmpty(cityId)) {
            mCityId = cityId!!
        }
    }

    fun setCurTime(curTime: String?) {
        if (!StringUtil.isEmpty(curTime)) {
            mCurTime = curTime
        }
    }

    /**
     * Passing null clears mFilmInfoBean but keeps the old mFilmId, so time taps stop while
     * schedule filtering still uses that id.
     */
    fun setFilmInfo(filmInfoBean: Film2InfoBean?) {
        mFilmInfoBean = filmInfoBean
        if (mFilmInfoBean != null) {
            if (!StringUtil.isEmpty(mFilmInfoBean!!.filmId)) {
                mFilmId = mFilmInfoBean!!.filmId
            }
        }
    }

    /**
     * This needs a selected cinema with a non-empty cinemaId.
     */
    fun startLoadFilmSchedule() {
        if (mCinema2InfoBean == null) {
            return
        }
        if (!StringUtil.isEmpty(mCinema2InfoBean!!.cinemaId)) {
            mPresenter.loadFilmSchduleInfo(mCinema2InfoBean!!.cinemaId!!)
        }
    }

    /**
     * Pull-to-refresh only hides the spinner and issues no new request.
     */
    override fun onRefresh() {
        swipeRefreshLayout!!.isRefreshing = false
    }

    /**
     * On success the first cinema is selected and its schedule requested, and the adapter then
     * gets the list, which may be null. A failed response changes nothing.
     */
    override fun loadCiname2Data(strBean: Cinema2InfosStrBean) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.isRefreshing = false
        }
        if (strBean.isSuccess) {
            val infosBean: Cinema2InfosBean? = strBean.data
            cinameList = if (infosBean != null) infosBean.list else null
            if (cinameList != null && !cinameList!!.isEmpty()) {
                mCinema2InfoBean = cinameList!![0]
                Logs.e("=========loadCiname2Data=======加载到电影院列表时调用======")
                startLoadFilmSchedule()
            }
            if (mAdapter != null) {
                mAdapter!!.update(cinameList)
            }
        }
    }

    /**
     * This stores the hot films and tries the merge, which waits if the schedule has not arrived
     * yet.
     */
    override fun loadHotFilm2Data(strBean: Film2InfosStrBean) {
        if (strBean.isSuccess) {
            val infosBean: Film2InfosBean? = strBean.data
            filmList = if (infosBean != null) infosBean.list else null
            refreshIntroFilm()
        }
    }

    /**
     * The merge runs only with a selected cinema, a non-empty schedule and a non-empty film list.
     */
    private fun refreshIntroFilm() {
        if (mCinema2InfoBean == null) {
            return
        }
        val scheduleList: List<Film2ScheInfoBean>? = mFilmScheduleInfoBean?.list
        if (scheduleList == null || scheduleList.isEmpty() || filmList == null || filmList!!.isEmpty()) {
            return
        }
        // A true result means the cinema's film info changed, so the list is redrawn.
        if (CinameFilmScheduleUtil.rebuildFilmInfo(mCinema2InfoBean,
                        mFilmScheduleInfoBean?.list,
                        filmList)) {
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The schedule is kept for later merges, filtered into the selected cinema, and then merged
     * with the films.
     */
    override fun loadFilmScheduleInfo(strBean: Film2CinemaInfoStrBean) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.isRefreshing = false
        }
        if (strBean.isSuccess) {
            val bean: Film2CinemaInfoBean? = strBean.data
            mFilmScheduleInfoBean = bean
            buildCinameSchedule(mCinema2InfoBean, bean?.list)
            refreshIntroFilm()
        }
    }

    override fun loadSoonFilm2Data(strBean: Film2InfosStrBean) {}

    // Keeps the current film's shows that are still bookable, limited to the chosen date if one is set
    private fun buildCinameSchedule(bean: Cinema2InfoBean?, list: ArrayList<Film2ScheInfoBean>?) {
        if (bean == null || mFilmId == null) {
            return
        }
        if (list == null || list.isEmpty()) {
            return
        }
        // The stop time is multiplied by 60 before the comparison, so 30 becomes 1800.
        val stopTime: Int = PreferenceConfig.getMovieStopTime()
        val curDateList: ArrayList<Film2ScheInfoBean> = ArrayList()
        for (i in list.indices) {
            val infoBean = list[i]
            if (infoBean == null) {
                continue
            }
            // If the show time fails to parse, gt stays true and the show is kept.
            var gt = true
            try {
                gt = CompareTimeUtil.compareCurTimeMoreThan(infoBean.showTime, stopTime * 60)
            } catch (e: ParseException) {
            }
            if (gt) {
                if (mFilmId == infoBean.filmId) {
                    // With no date set, shows of the film on any date are kept.
                    if (!StringUtil.isEmpty(mCurTime)) {
                        if (mCurTime == infoBean.showDate) {
                            curDateList.add(infoBean)
                        }
                    } else {
                        curDateList.add(infoBean)
                    }
                }
            }
        }
        // This replaces the list even when no show passed the filter. A null or empty input
        // returns earlier and leaves the old list in place.
        bean.scheduleList = curDateList
        if (mAdapter != null) {
            mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * These are the two mode values handed to the adapter, "1" and "2".
     */
    companion object {
        val CINEMA_TYPE_INTRO_FILM = "1"
        val CINEMA_TYPE_INTRO_TIME = "2"
    }
}
