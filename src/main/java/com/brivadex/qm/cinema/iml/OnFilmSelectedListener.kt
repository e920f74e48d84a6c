/*
 * Two callbacks for a film item: a plain click and a selection.
 */
package com.brivadex.qm.cinema.iml

import com.brivadex.qm.cinema.bean.FilmInfoBean

/**
 * 影片选择点击接口
 */
interface OnFilmSelectedListener {
    fun filmClick(filmInfoBean: FilmInfoBean)
    fun filmSelected(filmInfoBean: FilmInfoBean)
}
