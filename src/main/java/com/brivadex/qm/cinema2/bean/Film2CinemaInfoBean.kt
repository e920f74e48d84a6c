/*
 * Holds a cinema's show schedules as a nullable list, plus a nested pair of nullable discount
 * rates that both default to 0.0.
 */
package com.brivadex.qm.cinema2.bean

import java.util.ArrayList

class Film2CinemaInfoBean {
    var list: ArrayList<Film2ScheInfoBean>? = null

    class Film2DiscountBean {
        var upDiscountRate: Double? = 0.0
        var downDiscountRate: Double? = 0.0
    }
}
