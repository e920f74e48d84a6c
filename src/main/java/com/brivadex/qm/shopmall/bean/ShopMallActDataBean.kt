/*
 * Serializable activity record whose fields are all lateinit strings, counts included. Reading any
 * field before it is assigned throws UninitializedPropertyAccessException.
 */
package com.brivadex.qm.shopmall.bean

import java.io.Serializable

class ShopMallActDataBean : Serializable{
    lateinit var id:String
    lateinit var mallActivityTypeId:String
    lateinit var needQuantity:String
    lateinit var openDuration:String
    lateinit var restrictUserType:String
    lateinit var userCompleteQuantity:String
    lateinit var userOpenQuantity:String

}
