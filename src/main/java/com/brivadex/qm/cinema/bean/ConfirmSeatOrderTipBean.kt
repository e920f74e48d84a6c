/*
 * Serializable summary of a seat selection: seat count, seat text and total price.
 */
package com.brivadex.qm.cinema.bean

import java.io.Serializable

class ConfirmSeatOrderTipBean : Serializable {
    var totalSeatCount = 0
    var selectedSeatStr: String? = null//已选择的座位
    var totalPrice = 0f
}
