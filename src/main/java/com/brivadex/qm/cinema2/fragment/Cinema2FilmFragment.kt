/*
 * Shows a list of films in a pull-to-refresh RecyclerView, either now showing or coming soon,
 * chosen by the integer passed to newInstance. Nothing loads until setCityId receives a non-empty
 * city id. After that, each refresh asks Cinema2FilmPresenter for the matching list. The
 * presenter's callbacks stop the spinner and, on success, hand the list to Cinema2FilmAdapter.
 * Tapping a film opens Film2DetailIntroActivity for coming-soon titles, or Film2InfosActivity with
 * the film and the city id.
 */
package com.brivadex.qm.cinema2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseFragment
import com.brivadex.qm.cinema2.adapter.Cinema2FilmAdapter
import com.brivadex.qm.cinema2.bean.Film2InfoBean
import com.brivadex.qm.cinema2.impl.OnFilm2ClickListener
import com.brivadex.qm.cinema2.model.entitystr.Film2InfosStrBean
import com.brivadex.qm.cinema2.presenter.Cinema2FilmPresenter
import com.brivadex.qm.cinema2.ui.Film2DetailIntroActivity
import com.brivadex.qm.cinema2.ui.Film2InfosActivity
import com.brivadex.qm.cinema2.view.LoadFilm2DataView
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView

/**
 * 电影列表 正在热映 即将上映
 * Use the [Cinema2FilmFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class Cinema2FilmFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    OnFilm2ClickListener,
    LoadFilm2DataView {
    /**
     * Holds the list type, not a grid column count. 1 (Film_Type_Sale) loads hot films and any
     * other value loads upcoming ones.
     */
    private var columnCount = 1
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    var mFilmList: ArrayList<Film2InfoBean>? = null
    //获取电影信息接口
    var mPresenter = Cinema2FilmPresenter(this)
    /**
     * Stays empty until setCityId gets a real id. While it is empty, startLoad and taps on on-sale
     * films do nothing.
     */
    var mCityId = ""//城市id
    var mAdapter: Cinema2FilmAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root =
            inflater.inflate(R.layout.fragment_cinema2_film, container, false) as View

        swipeRefreshLayout =
            root.findViewById(R.id.swiperefreshlayout_ciname_film) as SwipeRefreshLayout
        recyclerView = root.findViewById(R.id.recyclerview_ciname_film_list) as RecyclerView

        mAdapter = Cinema2FilmAdapter(context!!)
        recyclerView.adapter = mAdapter

        val decoration = resources.getDimensionPixelSize(R.dimen.recyclerview_decoration)//间距
        recyclerView.addItemDecoration(SpaceItemDecorationRecyclerView(decoration))

        swipeRefreshLayout.setOnRefreshListener(this)

        return root
    }

    override fun setUp(view: View) {
        mAdapter?.setOnFilmClickListener(this)
    }

    /**
     * Ignores a null or empty id, which keeps the earlier city and its list in place. A new id
     * triggers an immediate load.
     */
    fun setCityId(cityId: String?) {
        if (!StringUtil.isEmpty(cityId)) {
            this.mCityId = cityId.toString()
            startLoad()
        }

    }

    private fun startLoad() {
        if (!StringUtil.isEmpty(this.mCityId)) {
            // For example, newInstance(2) ends in loadSoonFilmData. With no arguments at all,
            // columnCount stays 1 and hot films load. With arguments that lack the key, getInt
            // gives 0, so upcoming films load.
            if (columnCount == Cinema2FilmFragment.Film_Type_Sale) {
                mPresenter.loadHotFilmData(this.mCityId)
            } else {
                mPresenter.loadSoonFilmData(this.mCityId)
            }
        }
    }

    override fun loadHotFilm2Data(strBean: Film2InfosStrBean) {
        // The spinner stops before the success check, so a failed response does not leave it
        // spinning; on failure the previous list stays shown.
        swipeRefreshLayout.isRefreshing = false
        if (strBean.isSuccess(activity)) {
            mFilmList = strBean.data?.list
            mAdapter?.update(mFilmList)
        }
    }

    override fun loadSoonFilm2Data(strBean: Film2InfosStrBean) {
        swipeRefreshLayout.isRefreshing = false
        if (strBean.isSuccess(activity)) {
            mFilmList = strBean.data?.list
            mAdapter?.update(mFilmList)
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onRefresh() {
        startLoad()
    }

    /**
     * item被点击
     */
    override fun onFilm2Click(bean: Film2InfoBean) {
        // Compares the film's own showStatus, not this fragment's type, so a coming-soon film
        // opens the intro screen even from the now-showing list.
        if (Film_Type_PreSale == bean.showStatus) {
            Film2DetailIntroActivity.start(context!!, bean)
        } else {
            if (!StringUtil.isEmpty(mCityId)) {
                Film2InfosActivity.start(context!!, bean, mCityId)
            }
        }
    }

    companion object {

        /**
         * Key under which newInstance stores the list type, which onCreate reads back into
         * columnCount.
         */
        const val ARG_COLUMN_COUNT = "Film2SaleType"
        const val Film_Type_Sale = 1//正在热映
        const val Film_Type_PreSale = 2//即将上映

        @JvmStatic
        fun newInstance(columnCount: Int) =
            Cinema2FilmFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                }
            }
    }
}
