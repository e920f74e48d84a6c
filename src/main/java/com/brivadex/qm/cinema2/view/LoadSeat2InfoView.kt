/*
 * MvpView callback that is handed seat data as a Seat2InfoStrBean.
 */
package com.brivadex.qm.cinema2.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.cinema2.model.entitystr.Seat2InfoStrBean

/*
 * 获取座位信息
 */
interface LoadSeat2InfoView : MvpView {

    fun loadSeat2Info(strBean: Seat2InfoStrBean)

}
