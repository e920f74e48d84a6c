/*
 * Request body for a freight query: a city full name plus per-SPU buy quantities.
 */
package com.brivadex.qm.shopmall.model.entity

import java.util.ArrayList

class LoadFreightSubBean{
    var queryCityFullName: String? = null
    var buyInfoList: ArrayList<FreightBean>? = null

    class FreightBean{
        var spuId: String? = null
        var buyQuantity  = 0
    }

}
