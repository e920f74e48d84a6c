/*
 * MvpView callback for ticket ordering, delivering a RecordFilmTicketStrBean to the view.
 */
package com.brivadex.qm.cinema2.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.cinema2.model.entitystr.RecordFilmTicketStrBean

/*
 * 电影票下单
 */
interface RecordFilmTicketView : MvpView {
    fun recordFilmTicket(strBean: RecordFilmTicketStrBean)

}
