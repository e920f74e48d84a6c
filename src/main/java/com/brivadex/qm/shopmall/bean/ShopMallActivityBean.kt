/*
 * Serializable description of a mall activity, with its title, signup window, shelf times and
 * status.
 */
package com.brivadex.qm.shopmall.bean

import java.io.Serializable

class ShopMallActivityBean : Serializable{
    lateinit var id:String            // id
    lateinit var title:String         // 标题
    /**
     * type is the only nullable field. Every other field is lateinit and throws if read before it
     * is set.
     */
    var type:String? = null
    lateinit var description:String
    lateinit var startDateTime:String  // 报名开始时间
    lateinit var endDateTime:String    // 报名结束时间
    lateinit var onDateTime:String     // 上架时间
    lateinit var offDateTime:String   // 商品下架时间
    lateinit var status:String  //  活动状态
}
