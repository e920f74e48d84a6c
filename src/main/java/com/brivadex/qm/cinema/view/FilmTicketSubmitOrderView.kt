/*
 * Callback that receives the payment-order bean after a film ticket order is submitted.
 */
package com.brivadex.qm.cinema.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.booking.bean.PayOrderStrBean

interface FilmTicketSubmitOrderView : MvpView {
    fun submitFilmTicketOrderView(strBean: PayOrderStrBean)
}
