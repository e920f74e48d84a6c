/*
 * Callback that receives the loaded cinemas as an ArrayList of CinemaInfoBean.
 */
package com.brivadex.qm.cinema.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.cinema.bean.CinemaInfoBean

import java.util.ArrayList

/**
 * 电影院列表
 */
interface LoadCinameListView : MvpView {
    fun loadCinameListInfo(cinameList: ArrayList<CinemaInfoBean>)
}
