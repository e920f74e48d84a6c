/*
 * Callback a seat-lock screen implements to receive the lock result bean.
 */
package com.brivadex.qm.cinema.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.cinema.model.entitystr.FilmSeatLockReStrBean

interface FilmSeatLockView : MvpView {
    fun filmSeatLockResult(strBean: FilmSeatLockReStrBean)
}
