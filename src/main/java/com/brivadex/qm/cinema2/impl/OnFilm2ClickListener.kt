/*
 * Single callback that hands a tapped Film2InfoBean to its listener.
 */
package com.brivadex.qm.cinema2.impl

import com.brivadex.qm.cinema2.bean.Film2InfoBean

/**
 * description: 待/正在售的 电影列表的点击事件
 */
interface OnFilm2ClickListener {
    fun onFilm2Click(bean : Film2InfoBean)
}
