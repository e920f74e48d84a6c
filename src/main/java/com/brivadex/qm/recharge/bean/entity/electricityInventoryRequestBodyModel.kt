/*
 * Request body asking for the stock state of the electricity products whose ids it lists.
 */
package com.brivadex.qm.recharge.bean.entity

class electricityInventoryRequestBodyModel {
    var idList: ArrayList<String>? = null
}
