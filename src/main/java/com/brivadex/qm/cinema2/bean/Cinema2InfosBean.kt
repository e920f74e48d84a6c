/*
 * One page of cinema entries; hasMore starts at 1 and list stays null until set.
 */
package com.brivadex.qm.cinema2.bean

import java.util.ArrayList

class Cinema2InfosBean {
    var hasMore: Int = 1
    var list: ArrayList<Cinema2InfoBean>? = null
}
