/*
 * Carries one invite record as nullable fields, mostly strings, so flags such as exchangeFlag and
 * realNameStatus are compared as text like "1" rather than as numbers or booleans.
 */
package com.brivadex.qm.shopmall.bean

import com.brivadex.qm.booking.bean.PicBean

class ExchangeInviteUserBean {
    var id: String? = null
    var createdTime: String? = null
    var userId: String? = null

    /**
     * 邀请人id
     */
    var inviteUserId: String? = null
    var inviteUserNickname: String? = null
    var inviteUserSex: String? = null
    var inviteUserLevel: String? = null

    /**
     * "1已兑换 0未兑换"
     */
    var exchangeFlag: String? = null

    /**
     * 邀请人头像
     */
    var inviteUserAvatar: PicBean? = null

    /**
     * 兑换日期
     */
    var exchangeDateTime: String? = null
    var mallInviteActivityOrderId: String? = null

    /**
     * 实名资格 0 否  1 是
     */
    var realNameStatus: String? = null

}
