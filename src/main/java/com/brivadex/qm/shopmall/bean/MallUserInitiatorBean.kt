/*
 * Describes a user in a group-buy or assistance activity, either initiator or participant, with
 * payment and task status, expiry time and profile details; participantList nests further beans of
 * this same open, Serializable type.
 */
package com.brivadex.qm.shopmall.bean

import com.brivadex.qm.booking.bean.PicBean

import java.io.Serializable
import java.util.ArrayList

open class MallUserInitiatorBean: Serializable {
    var id: String? = null
    var parentId: String? = null

    /**
     * 拼购活动: MALL_BUNCH_BUY  助力活动: MALL_ASSISTANCE_ACTIVITY
     */
    var mallActivityType: String? = null

    /**
     * 拼购活动Id 助力活动Id
     */
    var mallActivityInfoId: String? = null

    /**
     * 拼购活动商品Id 助力活动商品Id
     */
    var mallActivityInfoGoodsId: String? = null
    var merchantId: String? = null
    var merchantGoodsId: String? = null

    /**
     * Kept as a string here, so callers must parse it before any arithmetic.
     */
    var mallActivityInfoGoodsPrice: String? = null

    var needQuantity: Int = 0

    /**
     * 发起人或参与人Id
     */
    var userId: String? = null

    /**
     * 发起人,参与人类型
     **/
    var userType: String? = null

    /**
     * 用户订单Id
     */
    var userOrderId: String? = null

    /**
     * 是否支付
     **/
    var payFlag: String? = null

    /**
     * 未完成
     NOT_COMPLETED
     成功
     SUCCESS
     FAIL
     */
    var taskStatus: String? = null

    /**
     * 失效时间
     */
    var expireDateTime: String? = null

    var participantList: ArrayList<MallUserInitiatorBean>? = null
    var userLevel: String? = null

    var userSex: String? = null
    var userNickname: String? = null
    var userAvatar: PicBean? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and Java
     * serialization of this bean needs it and userAvatar to be serializable when set.
     */
    lateinit var merchantGoods: MallGoodsBean


}
