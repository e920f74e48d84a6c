package com.brivadex.qm.cinema2.impl

import com.brivadex.qm.cinema2.bean.Cinema2InfoBean
import com.brivadex.qm.cinema2.bean.Film2InfoBean
import com.brivadex.qm.cinema2.bean.Film2ScheInfoBean

import java.util.ArrayList

/**
 * description:电影院列表 - 电影展开列表 - 点击事件、购票点击事件
 */
interface OnCinema2ListIntroClickHandler {
    //电影点击跳转电影详情
    fun onCinameFilmClick(cinameBean : Cinema2InfoBean, film2InfoBean: Film2InfoBean)
    //点击选定场次购票
    fun onCinameFilmTimeClick(ticketList: ArrayList<Film2ScheInfoBean>, position : Int, cinemaInfoBean : Cinema2InfoBean)
}
