package com.brivadex.qm.cinema2.bean

import java.util.ArrayList

class Film2InfosBean {
    var hasMore: Int = 0
    var list: ArrayList<Film2InfoBean>? = null
}
