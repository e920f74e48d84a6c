/*
 * Extends ResultBean with a nullable RecordFilmTicketBean data field that starts as null.
 */
package com.brivadex.qm.cinema2.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.cinema2.bean.RecordFilmTicketBean

class RecordFilmTicketStrBean : ResultBean() {

    var data: RecordFilmTicketBean? = null
}
