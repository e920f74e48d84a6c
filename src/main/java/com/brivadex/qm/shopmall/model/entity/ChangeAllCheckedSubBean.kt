/*
 * Request body naming cart lines by id: with yes ("0" choose, "1" clear) it sets their chosen
 * flag, without it the same list names the lines to delete.
 */
package com.brivadex.qm.shopmall.model.entity

class ChangeAllCheckedSubBean {
    var idList: ArrayList<String>? = null
    var yes: String? = null
}
