/*
 * MvpView callback through which city data arrives wrapped in a City2InfoStrBean.
 */
package com.brivadex.qm.cinema2.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.cinema2.model.entitystr.City2InfoStrBean

/*
 * 获取城市信息
 */
interface LoadCity2InfoView : MvpView {

    fun loadCity2Info(strBean: City2InfoStrBean)

}
