/*
 * Pairs a hotel's description with its list of rooms.
 */
package com.brivadex.qm.hotel.bean

class HotelDetailsBean {

    var hotelInfo: HotelDesInfoBean? = null
    var roomList: List<RoomListBean>? = null
}
