/*
 * Click callbacks for a cinema list row and for its film-intro part.
 */
package com.brivadex.qm.cinema.iml

import com.brivadex.qm.cinema.bean.CinemaInfoBean

/**
 * 影院列表点击接口
 *
 */
interface OnCinameListListener {
    fun onItemClick(bean: CinemaInfoBean)
    fun onItemFilmIntroClick(bean: CinemaInfoBean)
}
