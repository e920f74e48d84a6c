/*
 * Lists the cinemas that show a chosen film, filtered by area, start time and sort order. The host
 * pushes the film, area, time and sort order in through startLoadCinema, which stores them in
 * fields and then calls startLoad. startLoad builds a CinemaSubBean from those fields and the
 * cached location and hands it to reloadCinemaInfo. Pull-to-refresh calls startLoad again with the
 * stored fields. Until both an area and a film have been supplied, no request is made and only the
 * refresh spinner is stopped.
 */
package com.brivadex.qm.cinema.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivadex.qm.DemoCache
import com.brivadex.qm.R
import com.brivadex.qm.cinema.bean.CityAreaBean
import com.brivadex.qm.cinema.bean.FilmInfoBean
import com.brivadex.qm.cinema.model.entity.CinemaSubBean
import com.brivadex.qm.cinema.ui.FilmInfosActivity
import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 对应电影关联的影院列表界面
 *
 */
class FilmCinemaFragment : CinemaListFragment() {


    private var param1: String? = null
    private var param2: String? = null

    var mAreaBean: CityAreaBean? = null
    /**
     * Sorting is ascending until startLoadCinema supplies another value.
     */
    var mPaiXu: String = FilmInfosActivity.Type_Asc

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Before inflating, this view switches the inherited list into time-intro mode
     * (CINEMA_TYPE_INTRO_TIME), unlike the search page.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mCinemaTypeIntro = CinemaListFragment.CINEMA_TYPE_INTRO_TIME
        return inflater.inflate(R.layout.fragment_film_cinema, container, false)
    }

    private fun startLoad(isShwo: Boolean) {
        // Both the area and the film are required because the request needs the city, county and
        // film code. mCurTime is sent as it stands.
        if (mAreaBean != null && mFilmInfoBean != null) {
            val bean = CinemaSubBean()
            bean.cityId = mAreaBean!!.cityId
            bean.countyId = mAreaBean!!.addressId
            bean.latitude = "${DemoCache.getLocationBean().latitude}"
            bean.longitude = "${DemoCache.getLocationBean().longitude}"
            bean.filmCode = mFilmInfoBean!!.filmCode
            bean.startTime = mCurTime
            bean.paiXu = mPaiXu
            reloadCinemaInfo(bean, isShwo)
            return
        }
        // This runs only when the load is skipped, so a refresh started by the user does not spin
        // forever.
        swipeRefreshLayout?.isRefreshing = false
    }

    fun startLoadCinema(
        isShwo: Boolean,
        mAreaBean: CityAreaBean?,
        mFilmInfoBean: FilmInfoBean?,
        mCurTime: String,
        mPaiXu: String
    ) {
        // The fields must be set before startLoad runs, because startLoad reads the fields and not
        // these parameters. `this.` is needed because the parameters shadow the field names.
        this.mFilmInfoBean = mFilmInfoBean
        this.mCurTime = mCurTime
        this.mAreaBean = mAreaBean
        this.mPaiXu = mPaiXu
        startLoad(isShwo)
    }

    override fun onRefresh() {
        super.onRefresh()
        startLoad(false)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment FilmCinemaFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FilmCinemaFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
