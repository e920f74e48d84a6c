/*
 * Shows one cinema's header (name, address, distance), a gallery of the films it screens, a row of
 * show dates and the showtimes for the chosen film and date. initView reads the intent extras and
 * asks the presenter for two things: the cinema's schedule and the city's hot films. Each result
 * is stored, and rebuildData merges the two only once both have arrived, then fills the gallery. A
 * gallery selection is delayed by 500 ms through mHandler before it updates the film text and
 * calls filmSelected. filmSelected leads to buildServenDay, which draws the dates and passes that
 * day's tickets to the adapter. The shared state is mFilmsList, mCurFilmInfo, mCurPaiQiTime and
 * oldLayoutTime.
 */
package com.brivadex.qm.cinema2.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.cinema.widget.EcoGalleryAdapterView
import com.brivadex.qm.cinema.widget.MyEcoGallery
import com.brivadex.qm.cinema2.adapter.Ciname2FilmTimeAdapter
import com.brivadex.qm.cinema2.adapter.Film2GalleryAadpter
import com.brivadex.qm.cinema2.bean.Cinema2InfoBean
import com.brivadex.qm.cinema2.bean.Film2InfoBean
import com.brivadex.qm.cinema2.bean.Film2ScheInfoBean
import com.brivadex.qm.cinema2.impl.OnFilm2TicketBuyClickHandler
import com.brivadex.qm.cinema2.model.entitystr.Film2CinemaInfoStrBean
import com.brivadex.qm.cinema2.model.entitystr.Film2InfosStrBean
import com.brivadex.qm.cinema2.presenter.Ciname2DetailInfoPresenter
import com.brivadex.qm.cinema2.util.CinameFilmScheduleUtil
import com.brivadex.qm.cinema2.view.Film2ScheInfoView
import com.brivadex.qm.cinema2.view.LoadFilm2DataView
import com.brivadex.qm.explore.ui.DisplayMarkerMapActivity
import com.brivadex.qm.util.DateTimeUtil
import com.brivadex.qm.util.NumberUtil

class Ciname2DetailInfoActivity : BaseActivity(), View.OnClickListener, Film2ScheInfoView,LoadFilm2DataView {

    lateinit var recyclerView: RecyclerView
    var mAdapter: Ciname2FilmTimeAdapter? = null
    lateinit var hScrollView: HorizontalScrollView //水平滚动view
    lateinit var layoutDays: LinearLayout//放置七天日期的
    /**
     * The date cell that is highlighted now. The click handler compares a tapped cell with it to
     * ignore repeat taps, and restores its grey colour when another date is picked.
     */
    var oldLayoutTime: LinearLayout? = null
    lateinit var rlayoutTitle: RelativeLayout
    lateinit var appBarLayout: AppBarLayout

    lateinit var ecoGallery: MyEcoGallery
    lateinit var tvDistance: TextView
    lateinit var tvDes: TextView
    lateinit var tvName: TextView
    lateinit var tvFilmName: TextView
    lateinit var tvFilmDes: TextView

    var mCinemaInfoBean: Cinema2InfoBean? = null
    var mCityId: String = ""
    var mFilmId: String? = null
    /**
     * Built when the field is initialised, with this activity as both view callbacks. Its results
     * come back through loadFilmScheduleInfo and loadHotFilm2Data.
     */
    var mPresenter: Ciname2DetailInfoPresenter = Ciname2DetailInfoPresenter(this, this)

    /**
     * The film whose dates and showtimes are on screen. The buy callback dereferences it with !!,
     * so a ticket click needs a film to have been chosen first.
     */
    var mCurFilmInfo: Film2InfoBean? = null


    var mScheduleList: ArrayList<Film2ScheInfoBean>? = null
    var filmList: ArrayList<Film2InfoBean>? = null

    /**
     * The date key looked up in the current film's scheduleMap. An empty value means no date is
     * chosen yet, and buildServenDay then picks the first date.
     */
    var mCurPaiQiTime: String = ""

    var filmGalleryAdapter: Film2GalleryAadpter? = null

    override fun contentViewId(): Int {
        return R.layout.activity_ciname2_detail_info
    }

    override fun initView() {
        setTitleName("")
        // Every extra is optional. start only puts FilmId and CurDate when they are non-empty, so
        // the defaults above remain otherwise.
        if (intent.hasExtra("Cinema2InfoBean")) {
            mCinemaInfoBean = intent.getSerializableExtra("Cinema2InfoBean") as Cinema2InfoBean?
        }
        if (intent.hasExtra("CityId")) {
            mCityId = intent.getStringExtra("CityId")
        }
        if (intent.hasExtra("FilmId")) {
            mFilmId = intent.getStringExtra("FilmId")
        }
        if (intent.hasExtra("CurDate")) {
            mCurPaiQiTime = intent.getStringExtra("CurDate")
        }
        recyclerView = findViewById(R.id.recyclerview_ciname_detail_info)
        findView()
        mAdapter = Ciname2FilmTimeAdapter(mContext)
        recyclerView.adapter = mAdapter

        // Opening seat selection requires a cinema with a non-empty cinemaId. The ticket list and
        // mCurFilmInfo are forced non-null here.
        mAdapter!!.setOnFilmTicketBuyListener(object : OnFilm2TicketBuyClickHandler {
            override fun onTicketBuyClick(ticketList: ArrayList<Film2ScheInfoBean>, position: Int) {
                if (mCinemaInfoBean != null) {
                    if (!StringUtil.isEmpty(mCinemaInfoBean!!.cinemaId!!)) {
                        Choose2SeatActivity.start(mContext, ticketList!!, position, mCinemaInfoBean!!, mCurFilmInfo!!, mCurPaiQiTime)
                    }
                }
            }

        })
        // The two requests can finish in either order. rebuildData waits until both lists are
        // present.
        loadScheduleInfo()
        refreshMainView()
        if (!StringUtil.isEmpty(mCityId)) {
            mPresenter.loadHotFilmData(mCityId)
        }
    }

    /**
     * Fetches the whole cinema's schedule again. It also runs after a new date is tapped, and that
     * reply returns through rebuildData and refreshView.
     */
    private fun loadScheduleInfo() {
        if (mCinemaInfoBean != null && !StringUtil.isEmpty(mCinemaInfoBean!!.cinemaId)) {
            mPresenter.loadFilmSchduleInfo(mCinemaInfoBean!!.cinemaId!!)
        }
    }

    private fun refreshMainView() {
        if (null == mCinemaInfoBean) {
            return
        }
        tvName.setText(mCinemaInfoBean!!.cinemaName)
        tvDes.setText(mCinemaInfoBean!!.address)
        tvDistance.setText(mCinemaInfoBean!!.distance)
    }

    override fun onClick(v: View?) {
        if (v == tvFilmDes && null != mCurFilmInfo) {
            Film2DetailIntroActivity.start(mContext, mCurFilmInfo!!)
        }
    }


    private fun filmSelected(filmInfoBena: Film2InfoBean?) {
        // Returns early for a null film, a film without an id, or a film whose id equals the
        // current one (compared case-sensitively). Reselecting the same film therefore keeps the
        // chosen date.
        if (filmInfoBena == null || StringUtil.isEmpty(filmInfoBena.filmId) || (mCurFilmInfo != null && !StringUtil.isEmpty(mCurFilmInfo!!.filmId) && filmInfoBena.filmId.equals(mCurFilmInfo!!.filmId, false))) {
            return
        }
        mCurFilmInfo = filmInfoBena
        // changeFilm true makes buildServenDay jump to the new film's first date.
        buildServenDay(mCurFilmInfo!!.dateList, true)
    }

    private fun findView() {
        tvName = findViewById(R.id.tv_cinema_details_name)
        tvDes = findViewById(R.id.tv_cinema_details_des)
        tvDistance = findViewById(R.id.tv_cinema_details_distance)
        ecoGallery = findViewById(R.id.ecograllery_film)
        tvFilmName = findViewById(R.id.tv_cinema_info_film_name)
        tvFilmDes = findViewById(R.id.tv_cinema_info_film_des)
        appBarLayout = findViewById(R.id.appbar_ciname_detail_info)
        rlayoutTitle = findViewById(R.id.rlayout_ciname_detail_title)
        hScrollView = findViewById(R.id.hscrollview_ciname_detail_infos)
        layoutDays = findViewById(R.id.layout_ciname_detail_infos_seven_day)

        tvDistance.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mCinemaInfoBean != null) {
                    val latitude = mCinemaInfoBean!!.latitude
                    val longitude = mCinemaInfoBean!!.longitude
                    val cinemaName = mCinemaInfoBean!!.cinemaName
                    val addr = mCinemaInfoBean!!.address
                    DisplayMarkerMapActivity.start(mContext, latitude, longitude, cinemaName, addr)
                }
            }
        })

        filmGalleryAdapter = Film2GalleryAadpter(mContext)
        ecoGallery.adapter = filmGalleryAdapter
        ecoGallery.onItemClickListener = object : EcoGalleryAdapterView.OnItemClickListener {
            override fun onItemClick(parent: EcoGalleryAdapterView<*>?, view: View?, position: Int, id: Long) {
                // A tap opens the film's detail only when the tapped item is already the selected
                // one. Tapping any other item just lets the gallery select it.
                if (ecoGallery.selectedItemPosition == position) {
                    val filmInfoBena = if (mFilmsList == null) null else mFilmsList!!.get(position)
                    filmClick(filmInfoBena)
                }

            }

        }

        ecoGallery.onItemSelectedListener = object : EcoGalleryAdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: EcoGalleryAdapterView<*>?, view: View?, position: Int, id: Long) {
                // 延迟处理选中，快速滑动时只响应最后一次
                mHandler.removeMessages(0)
                val msg = Message()
                msg.obj = position
                mHandler.sendMessageDelayed(msg, 500)

            }

            override fun onNothingSelected(parent: EcoGalleryAdapterView<*>?) {
            }

        }

        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Fades the title bar in as the app bar collapses. For example, with height 150
                // and verticalOffset -75, alpha is round(75/150*255) = 128, which gives
                // half-opaque white.
                val height = resources.getDimensionPixelOffset(R.dimen.title_hieght)
                val off = Math.abs(verticalOffset)
                if (off > 0 && height > 0) {
                    val alpha = Math.round(off.toFloat() / height.toFloat() * Argb_RGB.toFloat())
                    rlayoutTitle.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                    setTitleName("")
                } else if (off == 0 && height > 0) {
                    rlayoutTitle.setBackgroundColor(resources.getColor(R.color.transparent))
                }
                // Once the offset reaches the full title height, the bar turns solid white and
                // shows the cinema name. This runs after the fade branch and overrides the cleared
                // title it set.
                if (Math.round(off.toFloat()) >= Math.round(height.toFloat()) && Math.round(off.toFloat()) > 0) {
                    rlayoutTitle.setBackgroundColor(resources.getColor(R.color.white))
                    setTitleName(mCinemaInfoBean?.cinemaName)
                }
            }
        })
        // The top padding of the status bar height keeps the title content below the status bar.
        rlayoutTitle.setPadding(0, getStatusBarHeight(mContext), 0, 0)
        tvFilmName.setOnClickListener(this)
        tvFilmDes.setOnClickListener(this)
    }

    private fun filmClick(filmInfoBena: Film2InfoBean?) {
        if (filmInfoBena != null) {
            Film2DetailIntroActivity.start(mContext, filmInfoBena)
        }
    }

    override fun loadFilmScheduleInfo(strBean: Film2CinemaInfoStrBean) {
        // On failure the previously stored list stays and no rebuild happens.
        if (strBean.isSuccess(this)) {
            val data = strBean.data
            mScheduleList = data?.list
            rebuildData()
        }
    }

    override fun loadHotFilm2Data(strBean: Film2InfosStrBean) {
        if (strBean.isSuccess(this)) {
            val data = strBean.data
            filmList = data?.list
            rebuildData()
        }
    }

    override fun loadSoonFilm2Data(strBean: Film2InfosStrBean) {

    }

    private fun rebuildData() {
        // Whichever response arrives second triggers the merge. The merge also needs the cinema
        // id, because the schedule is filtered by it.
        if (mScheduleList != null && filmList != null && mCinemaInfoBean != null && !StringUtil.isEmpty(mCinemaInfoBean!!.cinemaId)) {
            mFilmsList = CinameFilmScheduleUtil.loadCinameFilmInfo(mCinemaInfoBean!!.cinemaId, mScheduleList, filmList)
            refreshView()
        }
    }

    private fun refreshView() {
        // The gallery is filled and the initial film chosen only while the gallery is empty. Later
        // rebuilds, such as after a date change, only redraw the dates for the current film.
        if (filmGalleryAdapter != null && filmGalleryAdapter!!.getCount() == 0) {
            filmGalleryAdapter?.update(mFilmsList)
            setCurFilmInfo()
        }

        if (mCurFilmInfo != null) {
            // changeFilm false keeps mCurPaiQiTime if that date is still in the film's list.
            buildServenDay(mCurFilmInfo!!.dateList, false)
        }
    }

    /**
     * With no date or no film, the adapter receives null instead of a schedule entry.
     */
    private fun refreshCurShceduleInfo() {
        if (!StringUtil.isEmpty(mCurPaiQiTime) && mCurFilmInfo != null) {
            mAdapter?.updateToDayTicket(mCurFilmInfo!!.scheduleMap?.get(mCurPaiQiTime))
        } else {
            mAdapter?.updateToDayTicket(null)
        }
    }


    /**
     * Chooses the film named by mFilmId, or index 0 when it is absent or not found. For example,
     * ids [a, b, c] with mFilmId b give index 1. If the gallery reports this selection through its
     * listener, filmSelected later returns early, because mCurFilmInfo already has that id.
     */
    fun setCurFilmInfo() {
        var index = 0
        if (!StringUtil.isEmpty(mFilmId)) {
            for (i in 0 until (mFilmsList?.size ?: 0)) {
                val info = mFilmsList!![i]
                if (null != info && mFilmId.equals(info.filmId)) {
                    index = i
                    break
                }
            }
        }
        if (mFilmsList != null && mFilmsList!!.isNotEmpty()) {
            mCurFilmInfo = mFilmsList!!.get(index)
            ecoGallery.setSelection(index, true)
        }


    }

    /**
     * Rebuilds the date row from scratch and then shows the tickets for the resulting
     * mCurPaiQiTime.
     */
    fun buildServenDay(dateList: ArrayList<String>?, changeFilm: Boolean) {
        layoutDays.removeAllViews()
        val size = dateList?.size ?: 0
        for (i in 0 until size) {
            val sevenLayout = LayoutInflater.from(mContext).inflate(R.layout.item_part_film_infos_day, null) as LinearLayout
            val tvTime = sevenLayout.findViewById<TextView>(R.id.tv_film_infos_time)
            val viewLine = sevenLayout.findViewById<View>(R.id.line_film_info)
            if (dateList!![i] != null) {
                val curDay = dateList[i]
                // The click handler reads this index back to find the date and to compute the
                // scroll offset.
                sevenLayout.tag = i
                // The label is the weekday text followed by the date in Chinese format.
                tvTime.text = DateTimeUtil.getThisWeeksWidthToday(curDay) + DateTimeUtil.ChangeYMDToChina(curDay)

                sevenLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val clickPosition = v?.tag as Int
                        // A tap on the cell that is already highlighted does nothing.
                        if (v === oldLayoutTime && oldLayoutTime != null) {
                            return
                        }
                        //恢复上次选中日期的字体颜色，隐藏其line
                        oldLayoutTime?.let {
                            val tvTime2 = it.findViewById<TextView>(R.id.tv_film_infos_time)
                            val viewLine2 = it.findViewById<View>(R.id.line_film_info)
                            tvTime2.setTextColor(resources.getColor(R.color.gray_7c))
                            viewLine2.visibility = View.GONE
                        }
                        tvTime.setTextColor(resources.getColor(R.color.black_07090d))
                        viewLine.visibility = View.VISIBLE
                        val curDate = dateList!![clickPosition]

                        // The schedule is fetched again only when the date really changes. The
                        // reply rebuilds this row with changeFilm false, which keeps the new date
                        // and loads its tickets.
                        if (!StringUtil.isEmpty(curDate) && curDate != mCurPaiQiTime) {
                            mCurPaiQiTime = curDate
                            loadScheduleInfo()
                        }
                        oldLayoutTime = v as LinearLayout?

                        //滚动
                        hScrollView.smoothScrollTo(clickPosition * sevenLayout.width, 0)
                    }
                })

                //如果有数据，默认选中第一个
                if (changeFilm && i == 0) {
                    mCurPaiQiTime = curDay
                } else if (StringUtil.isEmpty(mCurPaiQiTime) && i == 0) {
                    mCurPaiQiTime = curDay
                }
                // If mCurPaiQiTime matches none of the dates, no cell is highlighted and the
                // adapter gets that date's lookup.
                if (mCurPaiQiTime == curDay) {
                    tvTime.setTextColor(resources.getColor(R.color.black_07090d))
                    viewLine.visibility = View.VISIBLE
                    oldLayoutTime = sevenLayout
                    mCurPaiQiTime = curDay
                } else {
                    tvTime.setTextColor(resources.getColor(R.color.gray_7c))
                    viewLine.visibility = View.GONE
                }

                layoutDays.addView(sevenLayout)
            }
        }
        refreshCurShceduleInfo()
    }


    /**
     * The merged list behind the gallery, indexed by gallery position in both the click listener
     * and mHandler.
     */
    var mFilmsList: ArrayList<Film2InfoBean>? = null

    var mHandler: Handler


    companion object {
        private const val Color_RGB_Number_While = 255
        /**
         * The maximum alpha, used to scale the title-bar fade.
         */
        private const val Argb_RGB = 255


        /**
         * Opens the screen with no preselected film or date.
         */
        fun start(context: Context, cinameBean: Cinema2InfoBean, cityId: String) {
            start(context, cinameBean, cityId, "", "")
        }

        /**
         * Empty filmId or curDate values are left out of the intent, so initView falls back to the
         * first film and first date.
         */
        fun start(context: Context, cinameBean: Cinema2InfoBean, cityId: String, filmId: String?, curDate: String?) {
            val intent = Intent(context, Ciname2DetailInfoActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("Cinema2InfoBean", cinameBean)
            intent.putExtras(bundle)
            intent.putExtra("CityId", cityId)
            if (!StringUtil.isEmpty(filmId)) {
                intent.putExtra("FilmId", filmId)
            }
            if (!StringUtil.isEmpty(curDate)) {
                intent.putExtra("CurDate", curDate)
            }
            context.startActivity(intent)
        }


    }

    /**
     * Created during construction, so the Handler binds to the thread that builds the activity. It
     * shows the film's name and a "duration + minute unit / types / cast" line, and hides that
     * line when there is no film at the position.
     */
    init {
        mHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                val position = msg.obj as Int
                val filmInfoBena = if (mFilmsList == null) null else mFilmsList!!.get(position)
                if (null != filmInfoBena) {
                    tvFilmName.text = filmInfoBena.name
                    tvFilmDes.text = NumberUtil.removeDouble0(filmInfoBena.duration) + getString(R.string.minue) + "/" +
                            filmInfoBena.filmTypes + "/" + filmInfoBena.cast
                    tvFilmDes.visibility = View.VISIBLE
                    filmSelected(filmInfoBena)
                } else {
                    tvFilmDes.visibility = View.GONE
                }

            }
        }
    }
}
