/*
 * How many invited users the current user has exchanged and can still exchange for share-gift
 * goods.
 */
package com.brivadex.qm.shopmall.bean

class PingInviteUserSumBean {
    var canExchangeCount: Int = 0
    var exchange: Int = 0
}
