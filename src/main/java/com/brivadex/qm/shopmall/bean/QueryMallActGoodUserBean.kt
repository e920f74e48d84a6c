/*
 * Pairs a user's progress in a mall activity with the goods and activity-type objects, tracking
 * the quantity required against the quantities the user opened and completed.
 */
package com.brivadex.qm.shopmall.bean

class QueryMallActGoodUserBean {
    var id:String? = null
    var mallActivityInfoGoods :MallActGoodsInfoBean? = null
    var mallActivityType : ShopMallActivityBean? = null
    var mallActivityTypeId :String? = null
    var needQuantity :Int = 0
    var openDuration :String? = null
    var restrictUserType :String? = null
    var userCompleteQuantity :Int = 0
    var userCompleteQuantityCount : Int = 0
    var userOpenQuantity :Int = 0
    var userOpenQuantityCount : Int = 0
}
