/*
 * Adds a single FilmSeatLockResultBean as data to the shared ResultBean fields.
 */
package com.brivadex.qm.cinema.model.entitystr

import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.cinema.bean.FilmSeatLockResultBean

//   锁定影院座位的响应
class FilmSeatLockReStrBean : ResultBean() {

    var data: FilmSeatLockResultBean? = null
}
