/*
 * MvpView callback that receives ticket price data as a BiddingPriceBean object.
 */
package com.brivadex.qm.cinema2.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.cinema2.bean.BiddingPriceBean

/*
 * 加载影票价格
 */
interface LoadFilm2BiddingPriceView : MvpView {

    fun loadBiddingPrice(strBean: BiddingPriceBean)

}
