/*
 * Shows cinema search results by reusing the list behaviour of CinemaListFragment. The city id
 * comes from the fragment arguments in onCreate, and searchCinema combines it with the cached
 * location and a keyword before handing the request to reloadCinemaInfo. The last keyword is kept,
 * so pull-to-refresh can repeat the same search.
 */
package com.brivadex.qm.cinema.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.DemoCache
import com.brivadex.qm.R
import com.brivadex.qm.cinema.model.entity.CinemaSubBean
import kotlin.jvm.JvmStatic

private const val ARG_CITYID = "CityId"

/**
 * 影院查找的页面
 *
 */
class CinemasSearchFragment : CinemaListFragment() {

    var mKeyWord: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The string template turns a missing argument into the text "null" instead of a null
            // value, so mCityId is never null after this line.
            mCityId ="${it.getString(ARG_CITYID)}"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_cinemas_search, container, false)
    }

    /**
     * Each call replaces the stored keyword, so a later refresh repeats this search.
     */
    fun searchCinema(keyword: String, isShow: Boolean) {
        mKeyWord = keyword
        val bean = CinemaSubBean()
        bean.cityId = mCityId
        bean.latitude = "${DemoCache.getLocationBean().latitude}"
        bean.longitude = "${DemoCache.getLocationBean().longitude}"
        bean.keyword =mKeyWord
        reloadCinemaInfo(bean, isShow)
    }

    override fun onRefresh() {
        super.onRefresh()
        // Before the first search the keyword is still null, so a refresh runs only the parent's
        // logic.
        if (!StringUtil.isEmpty(mKeyWord)){
            searchCinema(mKeyWord!!,false)
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param cityId city id.
         * @return A new instance of fragment CinemasSearchFragment.
         */
        @JvmStatic
        fun newInstance(cityId: String) =
            CinemasSearchFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CITYID, cityId)
                }
            }
    }
}
