/*
 * MvpView callback that receives one ticket order's details as a Film2OrderInfoStrBean.
 */
package com.brivadex.qm.cinema2.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.cinema2.model.entitystr.Film2OrderInfoStrBean

interface LoadFilm2OrderDetailView : MvpView {

    /* 加载影票订单详情 */
    fun loadFilm2OrderDetailData(strBean: Film2OrderInfoStrBean)
}
