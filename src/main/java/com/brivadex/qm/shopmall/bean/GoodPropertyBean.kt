/*
 * One goods property: a name with either a single value or a list of values.
 */
package com.brivadex.qm.shopmall.bean

import java.io.Serializable

class GoodPropertyBean : Serializable {
    var name: String? = null
    var value: String? = null
    var valueList: ArrayList<String>? = null
}
