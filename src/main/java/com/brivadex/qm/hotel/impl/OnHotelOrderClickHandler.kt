/*
 * Listener for clicks on an order item, its pay action and its cancel action, each receiving the
 * HotelOrderBean.
 */
package com.brivadex.qm.hotel.impl

import com.brivadex.qm.hotel.bean.HotelOrderBean

interface OnHotelOrderClickHandler {
    fun onItemClick(item: HotelOrderBean)

    fun onPayClick(item: HotelOrderBean)

    fun onCancelClick(item: HotelOrderBean)
}
