/*
 * Holds a hall's seat-layout response: the Seat2Bean list and an integer restrictions value.
 */
package com.brivadex.qm.cinema2.bean

class Seat2InfoBean {

    var seatData: Seat2DataBean? = null//场次信息

    class Seat2DataBean {
        var restrictions: Int = 0
        var seats: ArrayList<Seat2Bean>? = null//影厅布局的座位数据集合
    }
}
