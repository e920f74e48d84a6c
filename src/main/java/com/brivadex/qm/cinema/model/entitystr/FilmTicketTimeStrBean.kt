/*
 * Response wrapper that extends ResultBean with a list of FilmTicketTimeBean as data.
 */
package com.brivadex.qm.cinema.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.cinema.bean.FilmTicketTimeBean

class FilmTicketTimeStrBean : ResultBean() {

    var data: ArrayList<FilmTicketTimeBean>? = null
}
