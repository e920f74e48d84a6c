/*
 * Wraps a nullable list of City2Bean entries, null until assigned.
 */
package com.brivadex.qm.cinema2.bean

import com.zaaach.citypicker.model.City2Bean

import java.util.ArrayList

class City2InfoBean {
    var list: ArrayList<City2Bean>? = null
}
