/*
 * View callback, extending MvpView, that is handed cinema data as one Cinema2InfosStrBean.
 */
package com.brivadex.qm.cinema2.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.cinema2.model.entitystr.Cinema2InfosStrBean

/**
 * 加载影院信息
 */
interface LoadCiname2DataView : MvpView {

    fun loadCiname2Data(strBean: Cinema2InfosStrBean)

}
