/*
 * One price range filter option, with a flag for whether it is checked.
 */
package com.brivadex.qm.hotel.bean

class HotelPriceSelBean {

    var floorPrice = 0 //最低价
    var highestPrice = 0 //最高价

    var checked = false
}
