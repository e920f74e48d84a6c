/*
 * Callbacks reporting taps on a cinema item or its intro.
 */
package com.brivadex.qm.cinema2.impl

import com.brivadex.qm.cinema2.bean.Cinema2InfoBean

interface OnCiname2ListListener {
    fun onItemClick(bean : Cinema2InfoBean)
    fun onItemFilmIntroClick(bean : Cinema2InfoBean)
}
