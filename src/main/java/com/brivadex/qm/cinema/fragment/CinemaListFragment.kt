package com.brivadex.qm.cinema.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brivadex.qm.R
import com.brivadex.qm.base.BaseFragment
import com.brivadex.qm.cinema.adapter.CinemaListInfoAdapter
import com.brivadex.qm.cinema.bean.CinemaInfoBean
import com.brivadex.qm.cinema.bean.FilmInfoBean
import com.brivadex.qm.cinema.model.LoadCinameListModel
import com.brivadex.qm.cinema.model.entity.CinemaSubBean
import com.brivadex.qm.cinema.view.LoadCinameListView

/**
 * Argument keys; both are private, so only this file can use them.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 影院列表: the shared cinema list of the early cinema screens (city cinemas, cinemas showing a film, cinema
 * search). Subclasses give the layout and build the request; reloadCinemaInfo sends it and loadCinameListInfo
 * keeps the answer. The rows themselves are the adapter's fixed rows.
 */
open class CinemaListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, LoadCinameListView {
    var recyclerView: RecyclerView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var mAdapter: CinemaListInfoAdapter? = null
    var cinameList: ArrayList<CinemaInfoBean>? = null
    private val cinameListModel = LoadCinameListModel(this)

    /** Row mode: films of each cinema (CINEMA_TYPE_INTRO_FILM) or showtimes (CINEMA_TYPE_INTRO_TIME). */
    var mCinemaTypeIntro: String = CINEMA_TYPE_INTRO_FILM
    var mCityId: String = ""
    var mCurTime: String = ""
    var mFilmInfoBean: FilmInfoBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cinema_list, container, false)
    }

    override fun setUp(view: View?) {
        if (view == null) {
            return
        }
        recyclerView = view.findViewById(R.id.recyclerview_cinema_list)
        swipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout_cinema_list)
        mAdapter = CinemaListInfoAdapter(requireContext())
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = mAdapter
        swipeRefreshLayout?.setOnRefreshListener(this)
    }

    fun reloadCinemaInfo(bean: CinemaSubBean, isShow: Boolean) {
        cinameListModel.loadCinameList(bean, isShow)
    }

    override fun onRefresh() {
        swipeRefreshLayout?.isRefreshing = false
    }

    // The model answers on OkHttp's thread: the list is handed to the main thread.
    override fun loadCinameListInfo(cinameList: ArrayList<CinemaInfoBean>) {
        Handler(Looper.getMainLooper()).post {
            this.cinameList = cinameList
            swipeRefreshLayout?.isRefreshing = false
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun hideLoading() {
        Handler(Looper.getMainLooper()).post { super.hideLoading() }
    }

    override fun onError() {
        Handler(Looper.getMainLooper()).post { super.onError() }
    }

    companion object {
        const val CINEMA_TYPE_INTRO_FILM = "1"
        const val CINEMA_TYPE_INTRO_TIME = "2"
    }
}
